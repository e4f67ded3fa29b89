/*
 * Converts between ChapterDownloadListModel instances and JSON objects with the keys data,
 * whole_subscribe and dedicated_premium. fromJson walks the object once, matching keys against
 * options by index, and records in a bit mask which defaulted properties were present. Only
 * dedicated_premium must appear. When every defaulted property was read, fromJson calls the
 * constructor directly; otherwise it calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef. toJson always writes all three keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import java.lang.reflect.Constructor

// moshi-generated adapter.
class ChapterDownloadListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDownloadListModel>() {

    /**
     * Index order here must match the branch numbers in fromJson: 0 is data, 1 is whole_subscribe
     * and 2 is dedicated_premium.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "whole_subscribe", "dedicated_premium")

    private val listOfChapterDownloadItemModelAdapter: JsonAdapter<List<ChapterDownloadItemModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChapterDownloadItemModel::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "wholeSubscribe")

    /**
     * Holds the constructor after the first reflective lookup, and Volatile makes it visible to
     * other threads; if two threads race, the lookup simply runs twice and both store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterDownloadListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadListModel)"

    override fun fromJson(reader: JsonReader): ChapterDownloadListModel {
        // A bit is cleared once its defaulted property has been read
        var mask: Int = -1
        var data: List<ChapterDownloadItemModel>? = null
        var wholeSubscribe: Int? = 0
        var dedicatedPremium: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfChapterDownloadItemModelAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                    // Clears bit 0, and bit 1 belongs to wholeSubscribe; dedicatedPremium has no
                    // bit because it is required and checked after the loop.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    wholeSubscribe = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("dedicatedPremium",
                    "dedicated_premium", reader)
            }
        }
        reader.endObject()
        if (dedicatedPremium == null) throw JsonUtils.missingProperty("dedicatedPremium",
            "dedicated_premium", reader)
        // Clearing both bits gives 0xfffffffc. For example, {"data":[],"dedicated_premium":5}
        // leaves the mask at 0xfffffffe, so the else branch runs and the class default replaces
        // the 0 held in wholeSubscribe.
        return if (mask == 0xfffffffc.toInt()) {
            ChapterDownloadListModel(
                data = data as List<ChapterDownloadItemModel>,
                wholeSubscribe = wholeSubscribe as Int,
                dedicatedPremium = dedicatedPremium
            )
        } else {
            val localConstructor: Constructor<ChapterDownloadListModel> =
                    this.constructorRef ?:
                    ChapterDownloadListModel::class.java.getDeclaredConstructor(List::class.java,
                         Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask goes in as the int after the three properties, and a still-set bit tells
            // the constructor to ignore the value passed for that property, such as a null data,
            // and use its default instead; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                data,
                wholeSubscribe,
                dedicatedPremium,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterDownloadListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfChapterDownloadItemModelAdapter.toJson(writer, value_.data)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.endObject()
    }
}
