/*
 * Converts between a TagItemModel and a JSON object with "tag_name" and "book_num". fromJson reads
 * both values in any order through the string and int adapters and builds the model after
 * endObject. It fails on an explicit null at the key, and on an absent key when the model is
 * built. toJson writes the two keys in options order and rejects a null model unless wrapped with
 * nullSafe().
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils

class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    /**
     * Position matters: selectName returns 0 for "tag_name" and 1 for "book_num", which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "book_num")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookNum"
    )

    override fun fromJson(reader: JsonReader): TagItemModel? {
        reader.beginObject()
        var tagName: String? = null
        var bookNum: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tagName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("tagName", "tag_name", reader)
                1 -> bookNum = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookNum", "book_num", reader)
                -1 -> {
                    // Unknown names, such as an extra "id" key, are skipped together with their
                    // whole value, so unexpected fields never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A null local here means the key never appeared, since an explicit null would already
        // have thrown inside the loop.
        return TagItemModel(
            tagName = tagName ?: throw JsonUtils.missingProperty("tagName", "tag_name", reader),
            bookNum = bookNum ?: throw JsonUtils.missingProperty("bookNum", "book_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)

        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TagItemModel)"
    }
}
