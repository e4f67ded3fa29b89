/*
 * Converts MonTicketModel to and from a JSON object with the single key "month_ticket_number".
 * fromJson reads that key as an int, rejects a JSON null and skips every other key. When the key
 * never appeared, it uses the reflective constructor so that the count falls back to its default
 * of 0. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class MonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonTicketModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("month_ticket_number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "monthTicketNumber")

    @Volatile
    private var constructorRef:
            Constructor<MonTicketModel>? =
                null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter").append("(MonTicketModel)")
        }

    override fun fromJson(reader: JsonReader): MonTicketModel {
        // Starts at 0, but on the missing-key path the still-set bit 0 makes the constructor apply
        // its own default instead of this value.
        var monthTicketNumber: Int? = 0
        // A cleared bit marks a property read from JSON; -2 means it was present
        var i: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("monthTicketNumber", "month_ticket_number", reader)
                    }
                    monthTicketNumber = newVar
                    i = i and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"month_ticket_number": 3} clears bit 0, giving -1 and ~1 = -2, so the plain
        // constructor runs; {} leaves -1 and takes the reflective path.
        return if (i == -2) {
            @Suppress("UNCHECKED_CAST") MonTicketModel(monthTicketNumber = monthTicketNumber!!)
        } else {
            // The signature is the count, the int mask and the marker, matching the three
            // arguments passed below.
            val localConstructor: Constructor<MonTicketModel> =
                constructorRef
                    ?: MonTicketModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(monthTicketNumber, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MonTicketModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month_ticket_number")
        intAdapter.toJson(writer, value.monthTicketNumber)
        writer.endObject()
    }
}
