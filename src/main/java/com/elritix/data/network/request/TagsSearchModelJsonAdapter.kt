/*
 * Converts TagsSearchModel to and from a JSON object with the keys book_tags, section, offset and
 * limit, using Moshi adapters obtained once in the constructor. fromJson records in a bit mask
 * which of the four keys appeared. When all four did, it builds the model directly; otherwise it
 * uses the class's default-argument constructor, looked up by reflection and cached in
 * constructorRef. toJson writes all four fields in a fixed order, including null values.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonwriter.JsonFieldWriter
import jsonutil.JsonUtils
import com.elritix.data.search.network.model.request.TagsSearchModel
import java.lang.reflect.Constructor

class TagsSearchModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<TagsSearchModel>() {

    /**
     * The index order here is what fromJson's when branches match: 0 is book_tags, 1 section, 2
     * offset and 3 limit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "book_tags", "section", "offset", "limit"

    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(

        String::class.java, emptySet(), "tags"

    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(

        Int::class.javaObjectType, emptySet(), "section"

    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(

        Int::class.java, emptySet(), "offset"

    )

    @Volatile

    private var constructorRef: Constructor<TagsSearchModel>? = null

    override fun fromJson(

        reader: JsonReader

    ): TagsSearchModel {

        var tags: String? = null

        var section: Int? = null

        // Starts at 0 rather than null because it is passed to a primitive int constructor
        // parameter even when offset is absent, and reflection cannot pass null there; the set
        // mask bit makes the constructor use its default instead.
        var offset: Int? = 0

        var limit: Int? = null

        // Bit i stays set while the key at options index i is unseen; a repeated key just
        // overwrites the earlier value.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                0 -> {

                    tags = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 1.inv()

                }

                1 -> {

                    section = this.nullableIntAdapter.fromJson(reader)

                    mask = mask and 2.inv()

                }

                2 -> {

                    offset = this.intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "offset", "offset", reader

                    )

                    mask = mask and 4.inv()

                }

                3 -> {

                    limit = this.nullableIntAdapter.fromJson(reader)

                    mask = mask and 8.inv()

                }

                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // -16 means bits 0 to 3 are all cleared. For example, with only book_tags and offset
        // present the mask is -6, which leaves bits 1 and 3 set, so section and limit take their
        // defaults.
        return if (mask == -16) {

            TagsSearchModel(

                tags = tags,

                section = section,

                offset = offset as Int,

                limit = limit

            )

        } else {

            val localConstructor = this.constructorRef ?: TagsSearchModel::class.java.getDeclaredConstructor(

                String::class.java,

                Int::class.javaObjectType,

                Int::class.java,

                Int::class.javaObjectType,

                Int::class.java,

                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER

            ).also { this.constructorRef = it }

            localConstructor.newInstance(

                tags, section, offset, limit, mask, null

            )

        }

    }

    override fun toJson(

        writer: JsonWriter, value_: TagsSearchModel?

    ) {

        if (value_ == null) {

            throw NullPointerException(

                "value_ was null! Wrap in .nullSafe() to write nullable values."

            )

        }

        writer.beginObject()

        writer.name("book_tags")

        this.nullableStringAdapter.toJson(writer, value_.tags)

        writer.name("section")

        this.nullableIntAdapter.toJson(writer, value_.section)

        writer.name("offset")

        // Only this call receives the name "limit"; the limit value on the next line has no
        // writer.name call of its own.
        JsonFieldWriter.writeValue(value_.offset, this.intAdapter, writer, "limit")

        this.nullableIntAdapter.toJson(writer, value_.limit)

        writer.endObject()

    }

    override fun toString(): String = buildString(42) {

        append("GeneratedJsonAdapter(TagsSearchModel)")

    }

}
