/*
 * Reads and writes ActQuickModel as a flat JSON object with seven keys. One Int adapter and one
 * String adapter from Moshi are shared across all matching fields. fromJson gathers each
 * recognized key into a nullable local, then builds the model, using 0 or "" for keys that never
 * appeared. An explicit JSON null throws. toJson writes all seven keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class ActQuickModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActQuickModel>() {

    /**
     * The order here fixes the indices 0 to 6 matched in fromJson, so a new key must be added at
     * the same position in both places.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "desc", "image", "action", "start_time", "end_time"
    )

    /**
     * Requested once and reused for id, start_time and end_time; the "id" argument only names the
     * field the adapter was first requested for.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): ActQuickModel {
        reader.beginObject()
        // A null local means the key has not been seen, which keeps an absent key separate from
        // one that was actually read.
        var id: Int? = null
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var action: String? = null
        var startTime: Int? = null
        var endTime: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> desc =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
                3 -> image =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
                4 -> action = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "action",
                    "action",
                    reader
                )
                // unexpectedNull gets the Kotlin property name, then the JSON key. For example,
                // {"start_time": null} reports both startTime and start_time.
                5 -> startTime =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )


                6 -> endTime =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endTime",
                        "end_time",
                        reader
                    )
                -1 -> {
                    // Unknown keys are consumed here so that extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to the same values as the data class defaults. For example, {"id":
        // 5} becomes ActQuickModel(5, "", "", "", "", 0, 0).
        return ActQuickModel(
            id = id ?: 0,
            title = title ?: "",
            desc = desc ?: "",
            image = image ?: "",
            action = action ?: "",
            startTime = startTime ?: 0,
            endTime = endTime ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ActQuickModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including defaults, so writing the model parsed from {"id": 5}
        // produces all seven keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("start_time")
        intAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        intAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickModel)"
}
