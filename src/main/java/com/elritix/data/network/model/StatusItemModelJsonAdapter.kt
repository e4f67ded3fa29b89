/*
 * Reads and writes StatusItemModel as a JSON object whose keys "status" and "status_name" are both
 * required. Unknown keys are skipped, a JSON null value throws during the loop, and a missing key
 * throws after endObject. Since neither property has a default, no bit mask or reflective
 * constructor is needed, and fromJson always calls the primary constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils

public class StatusItemModelJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<StatusItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusName")

    override fun fromJson(reader: JsonReader): StatusItemModel {
        // Null here means "not seen". Unlike in the defaulted adapters, these slots start as null
        // so the elvis checks below can detect absence.
        var statusId: Int? = null
        var statusName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("statusId", "status", reader)
                1 -> statusName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("statusName", "status_name", reader)
            }
        }
        reader.endObject()
        // For {"status": 3}, statusId is 3 but statusName stays null, so missingProperty is thrown
        // for status_name.
        return StatusItemModel(
            statusId = statusId ?: throw JsonUtils.missingProperty("statusId", "status", reader),
            statusName = statusName ?: throw JsonUtils.missingProperty("statusName", "status_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: StatusItemModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, model.statusId)
        writer.name("status_name")
        stringAdapter.toJson(writer, model.statusName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusItemModel)"
}
