/*
 * Converts between SearchByBookNameModel and a JSON object with "offset", "limit", "book_name" and
 * "section". fromJson records in a bitmask which of the four keys it actually saw. If all four
 * were present it calls the ordinary constructor. Otherwise it calls the Kotlin default-argument
 * constructor through reflection, so missing properties take the class's declared defaults. That
 * constructor is looked up once and cached in constructorRef. toJson writes all four keys in
 * options order.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class SearchByBookNameModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchByBookNameModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("offset", "limit", "book_name", "section")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "offset"
    )

    /**
     * Shared by "limit" and "section", both nullable Int properties, so an explicit JSON null is
     * kept as null rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "limit"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookName"
    )

    @Volatile
    private var constructorRef: Constructor<SearchByBookNameModel>? = null

    override fun fromJson(reader: JsonReader): SearchByBookNameModel? {
        // offset starts at 0 only to fill the primitive slot of the reflective call. When the key
        // is absent, its set bit makes the constructor apply its own default instead.
        var offset: Int? = 0
        var limit: Int? = null
        var bookName: String? = null
        var section: Int? = null

        // Each property read clears its bit; unread ones fall back to the constructor defaults
        var maskSet = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // offset is a non-null Int, so unlike the other three keys an explicit null
                    // here throws instead of being stored.
                    offset = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("offset", "offset", reader)
                    maskSet = maskSet and 1.inv()
                }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 2.inv()
                }
                2 -> {
                    bookName = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 4.inv()
                }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was read. For example, JSON
        // with only "offset" and "book_name" leaves maskSet at -6, with the bits for limit and
        // section still set, so the reflective path runs and those two take their defaults.
        if (maskSet == -16) {
            return SearchByBookNameModel(offset!!, limit, bookName, section)
        } else {
            val constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the four properties, then the Int mask, then a
                // marker parameter that the call fills with null.
                val localConstructorRef = SearchByBookNameModel::class.java.getDeclaredConstructor(
                    kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaObjectType,
                    kotlin.String::class.java, kotlin.Int::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
                // offset ?: 0 keeps a non-null value in the primitive Int slot; on this path
                // offset is never actually null.
                return localConstructorRef.newInstance(offset ?: 0, limit, bookName, section, maskSet, null)
            } else {
                return constructorRef.newInstance(offset ?: 0, limit, bookName, section, maskSet, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchByBookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)

        // A null limit is handed to the nullable adapter as is, and whether it shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)

        writer.name("book_name")
        nullableStringAdapter.toJson(writer, value.bookName)

        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchByBookNameModel)"
    }
}
