/*
 * Converts between a JSON object with the keys event_id, prize_id and prize_value and a
 * DedicatedEventModel, using Moshi's streaming reader and writer. fromJson makes a single pass
 * over the object. It matches each key against a prebuilt options table, hands the number to one
 * shared Int adapter, and skips unknown keys. No property has a default, so an absent key or an
 * explicit null throws. toJson writes the same three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils

class DedicatedEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedEventModel>() {
    /**
     * Index order here must match the 0/1/2 branches in fromJson; reordering the names would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_id", "prize_id", "prize_value")


    /**
     * One Int adapter serves all three fields; the "eventId" string only labels it in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "eventId"
    )

    override fun fromJson(reader: JsonReader): DedicatedEventModel {
        var eventId: Int? = null
        var prizeId: Int? = null
        var prizeValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> eventId =
                    intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "eventId",
                        "event_id",
                        reader
                    )

                1 -> prizeId =
                    intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "prizeId",
                        "prize_id",
                        reader
                    )

                2 -> prizeValue =
                    intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "prizeValue",
                        "prize_value",
                        reader
                    )

                -1 -> {
                    // Unknown keys are dropped with their values, so
                    // {"event_id":1,"extra":"x",...} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is required, e.g. {"event_id":1,"prize_id":2} throws missingProperty for
        // prizeValue.
        return DedicatedEventModel(
            eventId = eventId ?: throw JsonUtils.missingProperty("eventId", "event_id", reader),
            prizeId = prizeId ?: throw JsonUtils.missingProperty("prizeId", "prize_id", reader),
            prizeValue = prizeValue ?: throw JsonUtils.missingProperty("prizeValue", "prize_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedEventModel?) {
        // A null value throws here; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value.prizeValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedEventModel)"
}
