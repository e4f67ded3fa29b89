/*
 * Converts DiscountReductionInfoModel to and from JSON. The data array goes to a List adapter
 * obtained from moshi for DiscountReductionInfoDetailModel elements. fromJson records in mask
 * which of the four keys were read. With all four present it calls the primary constructor;
 * otherwise the reflected defaults constructor fills the missing fields with zero or an empty
 * list. toJson always writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class DiscountReductionInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountReductionInfoModel>() {
    private val options: Options = Options.of(
        "total_reduction_coin",
        "total_reduction_chapter",
        "total",
        "data",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalReductionCoin")

    /**
     * Built from a parameterized List type, so moshi parses each array element with whatever
     * adapter it supplies for DiscountReductionInfoDetailModel.
     */
    private val listOfDiscountReductionInfoDetailModelAdapter:
        JsonAdapter<List<DiscountReductionInfoDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiscountReductionInfoDetailModel::class.java,
            ),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<DiscountReductionInfoModel>? = null

    override fun fromJson(reader: JsonReader): DiscountReductionInfoModel {
        var mask = -1
        var totalReductionCoin: Int? = 0
        var totalReductionChapter: Int? = 0
        var total: Int? = 0
        // data starts as null, not empty. It never reaches the direct constructor as null, because
        // that branch runs only when key 3 was read. In the other branch, its still-set bit makes
        // the defaults constructor use emptyList().
        var data: List<DiscountReductionInfoDetailModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    totalReductionCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalReductionCoin", "total_reduction_coin", reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    totalReductionChapter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalReductionChapter", "total_reduction_chapter", reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "total", "total", reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    // A JSON null array throws, but an empty array is accepted and clears bit 3
                    // like any other value.
                    data = listOfDiscountReductionInfoDetailModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 has its four low bits clear. Example: an object with only total and data
        // gives -1 & ~4 & ~8 = 0xFFFFFFF3, so bits 0 and 1 stay set and both reduction totals
        // become 0.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All required parameters have some value, to avoid the constructor call with default mask
            // create instance directly
            return DiscountReductionInfoModel(
                totalReductionCoin!!,
                totalReductionChapter!!,
                total!!,
                data as List<DiscountReductionInfoDetailModel>,
            )
        } else {
            // Either an optional parameter is absent or a required parameter has a default value -> use
            // constructor with default parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscountReductionInfoModel> =
                constructorRef ?: DiscountReductionInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the reflected parameter order: the four fields, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                totalReductionCoin,
                totalReductionChapter,
                total,
                data,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountReductionInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_reduction_coin")
        intAdapter.toJson(writer, value.totalReductionCoin)
        writer.name("total_reduction_chapter")
        intAdapter.toJson(writer, value.totalReductionChapter)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("data")
        // The list is written through the same list adapter, so its elements also go out through
        // the element type's adapter.
        listOfDiscountReductionInfoDetailModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscountReductionInfoModel)"
}
