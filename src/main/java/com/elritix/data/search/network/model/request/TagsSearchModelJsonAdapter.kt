/*
 * Converts between TagsSearchModel and a JSON object with "book_tags", "section", "offset" and
 * "limit", where "book_tags" maps to the tags property. fromJson tracks in a four-bit mask which
 * keys it saw. With all four present it calls the primary constructor. Otherwise a cached
 * reflective call to the Kotlin default-argument constructor fills the missing ones with their
 * declared defaults. toJson writes the four keys back in the same order.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class TagsSearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagsSearchModel>() {
    /**
     * This order sets both the selectName index and the mask bit: "book_tags" is 1, "section" 2,
     * "offset" 4 and "limit" 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_tags", "section", "offset", "limit")

    /**
     * Serves only tags, read from the "book_tags" key; an explicit null is stored rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tags"
    )

    /**
     * Shared by section and limit, so both keep explicit nulls.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "section"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "offset"
    )

    @Volatile
    private var constructorRef: Constructor<TagsSearchModel>? = null

    override fun fromJson(reader: JsonReader): TagsSearchModel? {
        var tags: String? = null
        var section: Int? = null
        var offset: Int? = 0
        var limit: Int? = null

        // Each property read clears its bit; unread ones fall back to the constructor defaults
        var maskSet = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 1.inv()
                }
                1 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 2.inv()
                }
                2 -> {
                    // offset is a non-null Int, so an explicit null throws here, unlike tags,
                    // section and limit.
                    offset = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("offset", "offset", reader)
                    maskSet = maskSet and 4.inv()
                }
                3 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -16 means all four low bits were cleared. For example, {"book_tags":"x","offset":0}
        // clears bits 1 and 4, leaving -6, so the reflective constructor supplies the defaults for
        // section and limit.
        if (maskSet == -16) {
            return TagsSearchModel(tags, section, offset!!, limit)
        } else {
            val constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up the synthetic constructor taking tags, section, a primitive offset and
                // limit, then the Int mask and a marker parameter passed as null.
                val localConstructorRef = TagsSearchModel::class.java.getDeclaredConstructor(
                    kotlin.String::class.java, kotlin.Int::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
                // offset ?: 0 fills the primitive slot; if "offset" was absent, its bit stays set
                // and the constructor substitutes its default for this 0.
                return localConstructorRef.newInstance(tags, section, offset ?: 0, limit, maskSet, null)
            } else {
                return constructorRef.newInstance(tags, section, offset ?: 0, limit, maskSet, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TagsSearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The tags property is written under "book_tags", the same key fromJson reads it from, so
        // a model round-trips.
        writer.name("book_tags")
        nullableStringAdapter.toJson(writer, value.tags)

        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)

        writer.name("offset")
        intAdapter.toJson(writer, value.offset)

        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TagsSearchModel)"
    }
}
