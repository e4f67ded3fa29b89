/*
 * Converts between JSON objects and WelfareSignModel with Moshi, mapping the keys list,
 * background_url, today_premium, tomorrow_premium and today_date to the model's five properties.
 * fromJson accepts the keys in any order and records each one it reads by clearing one bit of a
 * mask. When all five keys were read, it calls the primary constructor directly. Otherwise it
 * calls a reflective defaults constructor, which is looked up once and then cached. toJson writes
 * the same five keys using the same child adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonUtils

import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [WelfareSignModel].
 */
@Suppress("unused", "DEPRECATION")
public class WelfareSignModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelfareSignModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 4 in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "background_url", "today_premium", "tomorrow_premium", "today_date")

    /**
     * Built from a parameterized List type so that Moshi resolves the element adapter; the last
     * argument only names the property in lookup errors.
     */
    private val listOfWelfareSignListModelAdapter: JsonAdapter<List<WelfareSignListModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WelfareSignListModel::class.java), emptySet(),
        "welfareSignList")

    /**
     * A single String adapter serves all four string properties; a JSON null for any of them
     * throws instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bgCover")

    /**
     * Volatile, so a constructor stored here by one thread is seen by the others; if two threads
     * race, the lookup is simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<WelfareSignModel>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(WelfareSignModel)"

    public override fun fromJson(reader: JsonReader): WelfareSignModel {
        var welfareSignList: List<WelfareSignListModel>? = null
        var bgCover: String? = null
        var todayPremium: String? = null
        var tomorrowPremium: String? = null
        var todayDate: String? = null
        // Starts with every bit set; list clears bit 0 through today_date at bit 4, so any bit
        // still set afterward marks a key that was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the reader stops at the next
                    // name; unknown keys are dropped.
                    reader.skipValue()
                }
                0 -> {
                    welfareSignList = listOfWelfareSignListModelAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("welfareSignList", "list", reader)

                    // Turns -1 into 0xfffffffe. A repeated key clears the same bit again, and its
                    // later value overwrites the earlier one.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bgCover = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bgCover", "background_url",
                            reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    todayPremium = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("todayPremium",
                            "today_premium", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    tomorrowPremium = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("tomorrowPremium",
                            "tomorrow_premium", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    todayDate = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("todayDate",
                            "today_date", reader)

                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == 0xffffffe0.toInt()) {
            // Reached only when bits 0 to 4 are all clear (0xffffffe0), so every local holds a
            // non-null value and the casts hold.
            return WelfareSignModel(
                    welfareSignList as List<WelfareSignListModel>,
                    bgCover as String,
                    todayPremium as String,
                    tomorrowPremium as String,
                    todayDate as String
            )
        }
        val localConstructor: Constructor<WelfareSignModel>? = constructorRef
        return if (localConstructor == null) {
            val constructorRef =
                    WelfareSignModel::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // Each set bit makes the constructor use that parameter's default in place of the null
            // passed. For example, if only list and today_date were read, the mask is 0xffffffee
            // and the other three properties take their defaults.
            constructorRef.newInstance(
                    welfareSignList,
                    bgCover,
                    todayPremium,
                    tomorrowPremium,
                    todayDate,
                    mask,
                    null
            )
        } else {
            localConstructor.newInstance(
                    welfareSignList,
                    bgCover,
                    todayPremium,
                    tomorrowPremium,
                    todayDate,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always writes all five keys in the same order, and each value goes through the adapter used
     * to read it.
     */
    public override fun toJson(writer: JsonWriter, value_: WelfareSignModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfWelfareSignListModelAdapter.toJson(writer, value_.welfareSignList)
        writer.name("background_url")
        stringAdapter.toJson(writer, value_.bgCover)
        writer.name("today_premium")
        stringAdapter.toJson(writer, value_.todayPremium)
        writer.name("tomorrow_premium")
        stringAdapter.toJson(writer, value_.tomorrowPremium)
        writer.name("today_date")
        stringAdapter.toJson(writer, value_.todayDate)
        writer.endObject()
    }
}
