/*
 * Converts ActTabModel to and from a JSON object with five keys. One String adapter is shared by
 * the three text fields and one Long adapter by the two times. Parsing accepts keys in any order,
 * skips unknown ones, throws on explicit nulls, and fills absent keys with "" or 0L. Writing emits
 * every key in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class ActTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActTabModel>() {

    /**
     * Indices 0 to 4 follow this order and must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "type", "event_type", "name", "start_time", "end_time"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * Long parsing accepts values above Int.MAX_VALUE, such as 3000000000, which ActQuickModel's
     * Int fields would not.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "startTime"
    )

    override fun fromJson(reader: JsonReader): ActTabModel {
        reader.beginObject()
        var type: String? = null
        var actType: String? = null
        var name: String? = null
        var startTime: Long? = null
        var endTime: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                // The property actType is filled from the JSON key "event_type", so a null there
                // is reported under both names.
                1 -> actType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "actType",
                    "event_type",
                    reader
                )
                2 -> name =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                3 -> startTime =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )


                4 -> endTime =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endTime",
                        "end_time",
                        reader
                    )
                -1 -> {
                    // Name and value are both skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys get the data class defaults, so {} parses to ActTabModel("", "", "", 0L,
        // 0L).
        return ActTabModel(
            type = type ?: "",
            actType = actType ?: "",
            name = name ?: "",
            startTime = startTime ?: 0L,
            endTime = endTime ?: 0L
        )
    }

    override fun toJson(writer: JsonWriter, value: ActTabModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        // actType is written back under "event_type", which keeps the key name unchanged across a
        // read and write.
        writer.name("event_type")
        stringAdapter.toJson(writer, value.actType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActTabModel)"
}
