/*
 * Converts PrizeItemModel to and from JSON with one String adapter and one Int adapter, each
 * shared across fields. Because the model has no defaults, fromJson needs no mask or reflected
 * constructor. It collects each key into a nullable local and, after the object closes, throws a
 * missing-property error for any key that never appeared. toJson writes the fields in declaration
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonwriter.IntWriter

import com.squareup.moshi.internal.Util

import jsonwriter.JsonFieldWriter

class PrizeItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrizeItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "number", "type", "valid_day")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "number")

    override fun fromJson(reader: JsonReader): PrizeItemModel {
        var icon: String? = null
        var number: Int? = null
        var type: String? = null
        var validDay: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon", "icon", reader
                )
                // A JSON null for number is an error even though the local is nullable; a null
                // local means only that the key was absent.
                1 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number", "number", reader
                )
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                3 -> validDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validDay", "valid_day", reader
                )
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names the
        // first of icon, number, type and validDay.
        return PrizeItemModel(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            validDay = validDay ?: throw Util.missingProperty("validDay", "valid_day", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrizeItemModel?) {
        // Null input throws; wrap with nullSafe() for JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("number")
        // The next key name, type, is passed to JsonFieldWriter.writeIntThenName together with
        // number, and no separate writer.name call comes before the type value.
        JsonFieldWriter.writeIntThenName(value.number, intAdapter, writer, "type")
        stringAdapter.toJson(writer, value.type)
        writer.name("valid_day")
        IntWriter.writeFinalInt(value.validDay, intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrizeItemModel)"
    }
}
