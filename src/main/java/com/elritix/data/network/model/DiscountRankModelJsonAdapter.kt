/*
 * Converts DiscountRankModel to and from a JSON object with six snake_case keys. fromJson reads
 * the keys in any order and clears one bit of mask for each key it sees. If all six keys were
 * seen, it calls the primary constructor; otherwise it calls a reflected defaults constructor and
 * passes it the mask. toJson writes all six keys in a fixed order. After construction, the cached
 * constructor is the only field that changes.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class DiscountRankModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountRankModel>() {
    /**
     * The order of these names sets the indices that selectName returns, and the when branches in
     * fromJson match on those indices, so adding or reordering a key means changing both.
     */
    private val options: Options = Options.of(
        "reduction_coin",
        "reduction_chapter",
        "date",
        "user_id",
        "site_id",
        "user_nick",
    )

    /**
     * One Int adapter serves all four integer fields, and the String adapter below serves both
     * string fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reductionCoin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Holds the defaults constructor after the first reflective lookup. If two threads race, the
     * worst case is that the lookup is repeated, and it finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountRankModel>? = null

    override fun fromJson(reader: JsonReader): DiscountRankModel {
        // Starts with every bit set. Bit n is cleared when the key at options index n is read, so
        // a bit that is still set marks a parameter that was missing.
        var mask = -1
        var reductionCoin: Int? = 0
        var reductionChapter: Int? = 0
        var date: String? = null
        var userId: Int? = 0
        var siteId: Int? = 0
        var userNick: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching options name, or -1 if there is none;
            // unknown keys are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a known key throws instead of falling back to a default. If
                    // a key is repeated, the later value overwrites the earlier one.
                    reductionCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reductionCoin", "reduction_coin", reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    reductionChapter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reductionChapter", "reduction_chapter", reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    date = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "date", "date", reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    userId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userId", "user_id", reader
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    siteId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "siteId", "site_id", reader
                    )
                    mask = mask and 16.inv()
                }

                5 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userNick", "user_nick", reader
                    )
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 has its low six bits clear, which means all six keys were read. Example: with
        // only reduction_coin and date present, mask is 0xFFFFFFFA, so bits 1, 3, 4 and 5 stay set
        // and the defaults constructor supplies those four parameters.
        if (mask == 0xFFFFFFC0.toInt()) {
            // All required parameters have some value, to avoid the constructor call with default mask
            // create instance directly
            return DiscountRankModel(
                reductionCoin!!,
                reductionChapter!!,
                date as String,
                userId!!,
                siteId!!,
                userNick as String,
            )
        } else {
            // Either an optional parameter is absent or a required parameter has a default value -> use
            // constructor with default parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscountRankModel> =
                constructorRef ?: DiscountRankModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the reflected parameter order: the six fields, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                reductionCoin, reductionChapter, date, userId, siteId, userNick, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountRankModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including zero values, so the output always carries all six
        // keys.
        writer.beginObject()
        writer.name("reduction_coin")
        intAdapter.toJson(writer, value.reductionCoin)
        writer.name("reduction_chapter")
        intAdapter.toJson(writer, value.reductionChapter)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("site_id")
        intAdapter.toJson(writer, value.siteId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRankModel)"
}
