/*
 * Reads and writes TagItemModel as a JSON object with the keys "tag_name" and "book_num". Neither
 * property has a default, so reading needs no bit mask or reflection. Each key is parsed into a
 * nullable local, and once the object closes, any local still null raises a missing-property
 * error.
 */
package com.elritix.data.network.model

import jsonwriter.IntWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils

class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    private val options = JsonReader.Options.of("tag_name", "book_num")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tagName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookNum")

    override fun fromJson(reader: JsonReader): TagItemModel {
        var tagName: String? = null
        var bookNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped whole. A key given an explicit null throws at once, while a
            // key that is absent is caught only after endObject. A repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tagName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("tagName", "tag_name", reader)
                1 -> bookNum = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookNum", "book_num", reader)
            }
        }
        reader.endObject()
        if (tagName == null) {
            throw JsonUtils.missingProperty("tagName", "tag_name", reader)
        }
        if (bookNum == null) {
            throw JsonUtils.missingProperty("bookNum", "book_num", reader)
        }
        return TagItemModel(
            tagName = tagName,
            bookNum = bookNum
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tagName)
        // Because the helper finishes the object, nothing may be written after this call.
        writer.name("book_num")
        // also closes the object
        IntWriter.writeIntAndEnd(
            value_.bookNum,
            intAdapter, writer
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TagItemModel)"
    }
}
