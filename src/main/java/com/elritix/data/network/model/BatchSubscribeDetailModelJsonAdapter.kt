/*
 * Turns BatchSubscribeDetailModel into a JSON object and back. fromJson matches each key against a
 * fixed option list and reads its value with a shared Int or String adapter. It builds the model
 * only after the object closes. toJson writes the same four keys, so its output reads back to an
 * equal model. Absent keys stay 0 or "", and unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BatchSubscribeDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchSubscribeDetailModel>() {

    /**
     * selectName returns a name's position in this list, and the when branches below rely on that
     * order as indexes 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "chapter_id", "cost_time", "chapter_title"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "bookId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "chapterTitle"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeDetailModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeDetailModel {
        var bookId = 0
        var chapterId = 0
        var time = 0
        var chapterTitle = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"book_id":5,"foo":1} gives bookId 5, skips foo, and leaves chapterId
                // and time at 0 and chapterTitle at "". A JSON null for a known key ends in an
                // exception rather than the default.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookId", "book_id", reader
                )
                1 -> chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chapterId", "chapter_id", reader
                )
                2 -> time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time", "cost_time", reader
                )
                3 -> chapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chapterTitle", "chapter_title", reader
                )
                -1 -> {
                    // For an unmatched key both the name and its value must be consumed, or the
                    // next selectName would start on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BatchSubscribeDetailModel(
            bookId = bookId,
            chapterId = chapterId,
            time = time,
            chapterTitle = chapterTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, so the output always carries all four keys.
        writer.beginObject()
        with(writer) {
            name("book_id")
            intAdapter.toJson(writer, value.bookId)

            name("chapter_id")
            intAdapter.toJson(writer, value.chapterId)

            name("cost_time")
            intAdapter.toJson(writer, value.time)

            name("chapter_title")
            stringAdapter.toJson(writer, value.chapterTitle)
        }
        writer.endObject()
    }
}
