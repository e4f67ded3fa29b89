/*
 * Converts between a StatusItemModel and a JSON object whose "status" key holds statusId and whose
 * "status_name" key holds statusName. fromJson collects both values in any key order and builds
 * the model only after the object closes. toJson writes the two keys back in options order and
 * rejects a null model unless the adapter is wrapped with nullSafe().
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils

class StatusItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatusItemModel>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson
     * match: 0 is "status" and 1 is "status_name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "statusId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusName"
    )

    override fun fromJson(reader: JsonReader): StatusItemModel? {
        reader.beginObject()
        var statusId: Int? = null
        var statusName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, before the object is
                // finished, and a repeated key simply overwrites the earlier value.
                0 -> statusId = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("statusId", "status", reader)
                1 -> statusName =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("statusName", "status_name", reader)
                -1 -> {
                    // selectName returned -1 for a name not in options, so that name and its whole
                    // value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null, which raises missingProperty instead of
        // unexpectedNull.
        return StatusItemModel(
            statusId = statusId ?: throw JsonUtils.missingProperty("statusId", "status", reader),
            statusName = statusName ?: throw JsonUtils.missingProperty("statusName", "status_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.statusId)

        writer.name("status_name")
        stringAdapter.toJson(writer, value.statusName)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusItemModel)"
    }
}
