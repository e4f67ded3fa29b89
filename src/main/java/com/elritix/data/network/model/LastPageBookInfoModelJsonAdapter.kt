/*
 * Reads and writes LastPageBookInfoModel as a JSON object of four integer keys through Moshi. A
 * single int adapter, fetched once in the constructor, handles every field. fromJson keeps each
 * field in a nullable local, skips unknown keys, and needs all four keys before it builds the
 * model. toJson emits every key in the same order as the options table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastPageBookInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastPageBookInfoModel>() {

    private val options: JsonReader.Options

    private val intAdapter: JsonAdapter<Int>

    init {
        // Indexes 0 to 3 in this table are the values the when branches in fromJson match on.
        options = JsonReader.Options.of(
            "user_id",
            "follow_status",
            "book_id",
            "is_original_book"
        )

        val type = Int::class.javaPrimitiveType!!
        val emptySet = emptySet<Annotation>()
        // Every property is an Int, so this one adapter instance is reused for all four.
        intAdapter = moshi.adapter(type, emptySet, "userId")
    }

    override fun fromJson(reader: JsonReader): LastPageBookInfoModel {
        reader.beginObject()
        var userId: Int? = null
        var followStatus: Int? = null
        var bookId: Int? = null
        var isOriginalBook: Int? = null
        while (reader.hasNext()) {
            // selectName returns the option index for a known key or -1 otherwise. A later
            // duplicate key replaces an earlier value.
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "user_id", reader
                )
                1 -> followStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followStatus", "follow_status", reader
                )
                2 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookId", "book_id", reader
                )
                3 -> isOriginalBook = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isOriginalBook", "is_original_book", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported by missingProperty. With {"user_id":5,"book_id":9},
        // followStatus is still null, so the exception names follow_status.
        return LastPageBookInfoModel(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            followStatus = followStatus ?: throw Util.missingProperty(
                "followStatus",
                "follow_status",
                reader
            ),
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            isOriginalBook = isOriginalBook ?: throw Util.missingProperty(
                "isOriginalBook",
                "is_original_book",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPageBookInfoModel?) {
        // A null model throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("follow_status")
        intAdapter.toJson(writer, value.followStatus)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("is_original_book")
        intAdapter.toJson(writer, value.isOriginalBook)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastPageBookInfoModel)"
}
