/*
 * Converts FreeExchangeModel to and from a JSON object with integer keys book_id, event_id and
 * free_type, mapped to bookId, eventId and freeType. Every key is required: fromJson throws when a
 * key is missing or holds null, and it ignores unknown keys. toJson writes all three keys in the
 * same order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class FreeExchangeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreeExchangeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "event_id", "free_type")

    /**
     * Shared by all three fields for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("FreeExchangeModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FreeExchangeModel {
        var bookId: Int? = null
        var eventId: Int? = null
        var freeType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a name in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> bookId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "bookId",
                    "book_id",
                    reader
                )

                1 -> eventId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "eventId",
                    "event_id",
                    reader
                )

                2 -> freeType = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "freeType",
                    "free_type",
                    reader
                )

                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no defaults to fall back on, so a key absent from the object fails here with
        // missingProperty, which names both the property and its JSON key.
        return FreeExchangeModel(
            bookId = bookId ?: throw JsonUtils.missingProperty("bookId", "book_id", reader),
            eventId = eventId ?: throw JsonUtils.missingProperty("eventId", "event_id", reader),
            freeType = freeType ?: throw JsonUtils.missingProperty("freeType", "free_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeExchangeModel?) {
        // Accepts non-null values only; nullable values need the adapter wrapped with nullSafe(),
        // as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("free_type")
        intAdapter.toJson(writer, value.freeType)
        writer.endObject()
    }
}
