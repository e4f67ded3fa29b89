/*
 * Reads and writes RankNameModel through Moshi's streaming API, using one string adapter for both
 * fields. fromJson matches keys by option index, skips unknown ones, rejects an explicit null and
 * fills absent keys with empty strings. toJson always writes both keys, type first.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

public class RankNameModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RankNameModel>() {
    /**
     * Index 0 must stay "type" and index 1 "name", because the branches in fromJson are keyed by
     * these positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "name",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RankNameModel {
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws, while a missing key leaves the local null, and it later
                // becomes an empty string.
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown keys are consumed whole along with their values. Example:
                    // {"type":"hot","id":3} yields type "hot" and name "".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RankNameModel(
            type = type ?: "",
            name = name ?: "",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RankNameModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankNameModel)"
}
