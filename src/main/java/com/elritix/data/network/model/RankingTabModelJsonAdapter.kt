/*
 * Converts RankingTabModel to and from a JSON object with five required keys. fromJson reads
 * values in any order into nullable locals and builds the model once the object ends. It hands
 * strings, ints and the nested entry list to adapters obtained from Moshi at construction. The
 * class declares no defaults, so every key must appear with a non-null value. toJson writes the
 * same five keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RankingTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabModel>() {
    /**
     * This order fixes the indexes selectName returns, from 0 for icon_url to 4 for
     * rank_type_title, and the when branches in fromJson rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon_url", "icon_url_active", "item", "rank_type_id", "rank_type_title"
    )

    /**
     * One String adapter serves iconUrl, iconUrlActive and rankTypeTitle.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    /**
     * Each element of the "item" array goes through the adapter Moshi resolves for
     * RankingSelectModel, so one bad entry makes the whole tab fail to parse.
     */
    private val listOfRankingSelectModelAdapter: JsonAdapter<List<RankingSelectModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RankingSelectModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rankTypeId")

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabModel)"

    override fun fromJson(reader: JsonReader): RankingTabModel {
        var iconUrl: String? = null
        var iconUrlActive: String? = null
        var list: List<RankingSelectModel>? = null
        var rankTypeId: Int? = null
        var rankTypeTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl",
                    "icon_url",
                    reader
                )
                1 -> iconUrlActive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrlActive",
                    "icon_url_active",
                    reader
                )
                // The Kotlin property is list but the JSON key is "item"; error messages report
                // both names.
                2 -> list = listOfRankingSelectModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "list",
                    "item",
                    reader
                )
                3 -> rankTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rankTypeId",
                    "rank_type_id",
                    reader
                )
                4 -> rankTypeTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rankTypeTitle",
                    "rank_type_title",
                    reader
                )
                -1 -> {
                    // Skipping both name and value keeps the reader at the next key for any field
                    // not in options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws missingProperty; when several are missing, only the first in
        // argument order is reported.
        return RankingTabModel(
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
            iconUrlActive = iconUrlActive ?: throw Util.missingProperty(
                "iconUrlActive",
                "icon_url_active",
                reader
            ),
            list = list ?: throw Util.missingProperty("list", "item", reader),
            rankTypeId = rankTypeId ?: throw Util.missingProperty("rankTypeId", "rank_type_id", reader),
            rankTypeTitle = rankTypeTitle ?: throw Util.missingProperty(
                "rankTypeTitle",
                "rank_type_title",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingTabModel?) {
        // Throws on null; wrap the adapter with nullSafe() to allow null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)

        writer.name("icon_url_active")
        stringAdapter.toJson(writer, value.iconUrlActive)

        writer.name("item")
        listOfRankingSelectModelAdapter.toJson(writer, value.list)

        writer.name("rank_type_id")
        intAdapter.toJson(writer, value.rankTypeId)

        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value.rankTypeTitle)
        writer.endObject()
    }
}
