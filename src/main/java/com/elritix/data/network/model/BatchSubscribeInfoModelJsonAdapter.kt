/*
 * Reads and writes BatchSubscribeInfoModel as a JSON object with eight keys. fromJson starts every
 * field at its zero or empty default and overwrites a field only when its key appears. It returns
 * one model after endObject. toJson emits all eight keys under their JSON names rather than their
 * property names. Three shared adapters carry every value: one each for String, Int and Float.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BatchSubscribeInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchSubscribeInfoModel>() {

    /**
     * Each name's position is the index selectName returns, so the when branches 0 to 7 must
     * follow this order. Reordering one side without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_chapter_title", "end_chapter_title", "count", "origin_price", "real_price",
        "dedicated_premium", "discount", "discount_relief"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "startChapterTitle"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "count"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(), "discount"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeInfoModel)"

    /**
     * A repeated key overwrites the earlier value, so {"count":3,"count":5} yields count 5.
     */
    override fun fromJson(reader: JsonReader): BatchSubscribeInfoModel {
        var startChapterTitle = ""
        var endChapterTitle = ""
        var count = 0
        var price = 0
        var discountPrice = 0
        var dedicatedPremium = 0
        var discount = 0F
        var discountText = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws instead of falling back to the default, so
                // only a missing key yields "" or 0.
                0 -> startChapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startChapterTitle", "start_chapter_title", reader)
                1 -> endChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endChapterTitle", "end_chapter_title", reader
                )
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
                3 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price", "origin_price", reader
                )
                4 -> discountPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountPrice", "real_price", reader
                )
                5 -> dedicatedPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dedicatedPremium", "dedicated_premium", reader
                )
                // discount is read as a Float, so a value such as 0.8 keeps its fraction, unlike
                // the Int price fields.
                6 -> discount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discount", "discount", reader
                )
                7 -> discountText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountText", "discount_relief", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name leaves the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"count":10,"origin_price":100,"real_price":80} produces count 10, price 100,
        // discountPrice 80, discount 0.0, and empty titles and text.
        return BatchSubscribeInfoModel(
            startChapterTitle = startChapterTitle,
            endChapterTitle = endChapterTitle,
            count = count,
            price = price,
            discountPrice = discountPrice,
            dedicatedPremium = dedicatedPremium,
            discount = discount,
            discountText = discountText
        )
    }

    /**
     * The model must not be null here; wrapping the adapter with nullSafe() is how a null would be
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BatchSubscribeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight fields are written even when they hold defaults, so reading the output back
        // gives an equal model.
        writer.beginObject()
        with(writer) {
            name("start_chapter_title")
            stringAdapter.toJson(writer, value.startChapterTitle)

            name("end_chapter_title")
            stringAdapter.toJson(writer, value.endChapterTitle)

            name("count")
            intAdapter.toJson(writer, value.count)

            name("origin_price")
            intAdapter.toJson(writer, value.price)

            name("real_price")
            intAdapter.toJson(writer, value.discountPrice)

            name("dedicated_premium")
            intAdapter.toJson(writer, value.dedicatedPremium)

            name("discount")
            floatAdapter.toJson(writer, value.discount)

            name("discount_relief")
            stringAdapter.toJson(writer, value.discountText)
        }
        writer.endObject()
    }
}
