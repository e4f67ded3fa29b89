/*
 * Converts DiscountReductionInfoDetailModel to and from a JSON object with two integer keys,
 * reduction_coin and date. Both keys are read through one Int adapter. fromJson clears a mask bit
 * for each key it reads, and it calls the primary constructor directly only when both keys were
 * read. Otherwise it calls the cached reflected defaults constructor, so a missing key becomes 0.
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

class DiscountReductionInfoDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountReductionInfoDetailModel>() {
    private val options: Options = Options.of(
        "reduction_coin",
        "date",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reductionCoin")

    @Volatile
    private var constructorRef: Constructor<DiscountReductionInfoDetailModel>? = null

    override fun fromJson(reader: JsonReader): DiscountReductionInfoDetailModel {
        // Bit 0 tracks reduction_coin and bit 1 tracks date; the 0xFFFFFFFC used below is -1 with
        // both of these bits cleared.
        var mask = -1
        var reductionCoin: Int? = 0
        var date: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    reductionCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reductionCoin", "reduction_coin", reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    // A JSON null here throws instead of leaving date at its default of 0.
                    date = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "date", "date", reader
                    )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Example: a body with only reduction_coin leaves mask at 0xFFFFFFFE, so bit 1 stays set
        // and the defaults constructor gives date the value 0.
        if (mask == 0xFFFFFFFC.toInt()) {
            // All required parameters have some value, to avoid the constructor call with default mask
            // create instance directly
            return DiscountReductionInfoDetailModel(
                reductionCoin!!, date!!
            )
        } else {
            // Either an optional parameter is absent or a required parameter has a default value -> use
            // constructor with default parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscountReductionInfoDetailModel> =
                constructorRef ?: DiscountReductionInfoDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(reductionCoin, date, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountReductionInfoDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reduction_coin")
        intAdapter.toJson(writer, value.reductionCoin)
        writer.name("date")
        // Both fields are always written, so a value of 0 appears in the output rather than being
        // left out.
        intAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscountReductionInfoDetailModel)"
}
