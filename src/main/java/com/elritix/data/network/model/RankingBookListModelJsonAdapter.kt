/*
 * Reads and writes RankingBookListModel as a JSON object with keys "list" and "rank_type_title".
 * fromJson records in a bit mask which keys it saw. When both were seen it calls the primary
 * constructor. Otherwise it calls the synthetic defaults constructor through reflection, which is
 * looked up once and cached in constructorRef. toJson always writes both keys, in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingBookListModel>() {
    /**
     * selectName returns 0 for "list", 1 for "rank_type_title" and -1 for any other key, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "rank_type_title"
    )

    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>> =
        moshi.adapter<List<RankBookModel>>(
            Types.newParameterizedType(
                MutableList::class.java, RankBookModel::class.java
            ), emptySet(), "list"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "rankTypeTitle"
    )

    /**
     * Concurrent first calls may each look the constructor up, and each stores an equivalent
     * Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RankingBookListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankingBookListModel)"

    override fun fromJson(reader: JsonReader): RankingBookListModel {
        var list: List<RankBookModel>? = null
        var rankTypeTitle: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list =
                        listOfRankBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "list", "list", reader
                        )
                    // Clears bit 0; a repeated key overwrites list and clears the same bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rankTypeTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rankTypeTitle", "rank_type_title", reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 off is 0xfffffffc, so both locals hold non-null values and the
        // casts cannot fail.
        if (mask0 == 0xfffffffc.toInt()) {
            val result = RankingBookListModel(
                list = list as List<RankBookModel>,
                rankTypeTitle = rankTypeTitle as String
            )
            return result
        }

        // Some properties are missing: let the synthetic constructor fill in defaults
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                RankingBookListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructorRef
        }
        // Bits still set pick the arguments that get defaults: with only "list" present, mask0 is
        // 0xfffffffe, so bit 1 replaces the null rankTypeTitle. The trailing null fills the
        // DEFAULT_CONSTRUCTOR_MARKER parameter.
        return constructorRef.newInstance(
            list,
            rankTypeTitle,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingBookListModel?) {
        // A null value throws; callers that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfRankBookModelAdapter.toJson(writer, value.list)

        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value.rankTypeTitle)

        writer.endObject()
    }
}
