/*
 * Converts TipsChapterDownloadModel to and from a JSON object keyed "discount", "discount_relief"
 * and "whole_subscribe". On read, unknown keys are skipped and an explicit null for a known key
 * throws. Each key read clears its bit in mask0, so absent keys can be filled from the model's
 * defaults. Writing emits all three keys in a fixed order, with the float and int values passed
 * through helper writers.
 */
package com.elritix.data.network.model

import jsonwriter.IntWriter
import jsonwriter.NamedFloatWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class TipsChapterDownloadModelJsonAdapter(moshi: Moshi) : JsonAdapter<TipsChapterDownloadModel>() {
    private val options =
        JsonReader.Options.of("discount", "discount_relief", "whole_subscribe")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "discount")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "discountRelief")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "wholeSubscribe")

    @Volatile
    private var constructorRef: Constructor<TipsChapterDownloadModel>? = null

    override fun fromJson(reader: JsonReader): TipsChapterDownloadModel {
        // The locals backed by primitives start at 0f and 0, so the reflective constructor never
        // receives null for a float or int parameter. discountRelief may stay null because its
        // String parameter accepts it.
        var discount: Float? = 0f
        var discountRelief: String? = null
        var wholeSubscribe: Int? = 0
        // a cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discount = floatAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    discountRelief =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "discountRelief", "discount_relief", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    wholeSubscribe = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. If only discount_relief is present, the mask is -1
        // & ~2 = -3. Bits 0 and 2 then stay set, so discount and wholeSubscribe fall back to 0f
        // and 0.
        return if (mask0 == -8) {
            TipsChapterDownloadModel(
                discount = discount!!,
                discountRelief = discountRelief!!,
                wholeSubscribe = wholeSubscribe!!
            )
        } else {
            val localConstructor: Constructor<TipsChapterDownloadModel> =
                constructorRef ?: TipsChapterDownloadModel::class.java.getDeclaredConstructor(
                    Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                discount,
                discountRelief,
                wholeSubscribe,
                mask0, // set bits select the default values
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TipsChapterDownloadModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output key order is discount, discount_relief, whole_subscribe, matching options.
        writer.name("discount")
        // writes the value and then the next field name
        NamedFloatWriter.writeFloatAndName(
            value_.discount,
            floatAdapter, writer, "discount_relief"
        )
        // discount_relief was already named by the helper call above, so the string value goes
        // straight in.
        stringAdapter.toJson(writer, value_.discountRelief)
        writer.name("whole_subscribe")
        // also closes the object
        IntWriter.writeIntAndEnd(
            value_.wholeSubscribe,
            intAdapter, writer
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TipsChapterDownloadModel)"
    }
}
