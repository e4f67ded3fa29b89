/*
 * Converts RankingSelectModel to and from a JSON object with keys "data_type", "rank_id" and
 * "rank_title". fromJson collects each value into a nullable local and builds the model only once
 * the object is closed, throwing if any key was absent. The class has no defaults, so no bit mask
 * or reflective constructor is needed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankingSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingSelectModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data_type", "rank_id", "rank_title")

    /**
     * Shared by dataType and rankId, both plain Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dataType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rankTitle")

    override fun toString(): String = "GeneratedJsonAdapter(RankingSelectModel)"

    override fun fromJson(reader: JsonReader): RankingSelectModel {
        var dataType: Int? = null
        var rankId: Int? = null
        var rankTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws through unexpectedNull instead of being
                // stored; a repeated key keeps its last value.
                0 -> dataType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dataType",
                    "data_type",
                    reader
                )
                1 -> rankId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rankId",
                    "rank_id",
                    reader
                )
                2 -> rankTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rankTitle",
                    "rank_title",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing key throws missingProperty, naming both the Kotlin property and the JSON
        // key; the checks run in argument order, so only the first missing one is reported.
        return RankingSelectModel(
            dataType = dataType ?: throw Util.missingProperty("dataType", "data_type", reader),
            rankId = rankId ?: throw Util.missingProperty("rankId", "rank_id", reader),
            rankTitle = rankTitle ?: throw Util.missingProperty("rankTitle", "rank_title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingSelectModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data_type")
        intAdapter.toJson(writer, value.dataType)

        writer.name("rank_id")
        intAdapter.toJson(writer, value.rankId)

        writer.name("rank_title")
        stringAdapter.toJson(writer, value.rankTitle)
        writer.endObject()
    }
}
