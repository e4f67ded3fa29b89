/*
 * Converts CouponPopupModel to and from JSON objects with keys code, desc, message and data. The
 * nested data object goes to the CouponPopupInfoModel adapter obtained from the same Moshi
 * instance. fromJson tracks which keys arrived in a bit mask. It uses the plain constructor when
 * all four did, otherwise a cached reflective default-argument constructor. toJson always writes
 * all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CouponPopupModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponPopupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    /**
     * Resolved through moshi, so nested data objects are read and written by whatever adapter
     * Moshi provides for CouponPopupInfoModel.
     */
    private val couponPopupInfoModelAdapter: JsonAdapter<CouponPopupInfoModel> =
        moshi.adapter(CouponPopupInfoModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CouponPopupModel>? = null

    override fun fromJson(reader: JsonReader): CouponPopupModel {
        // Starts at 0 because the constructor slot is a primitive int; if code is absent, its mask
        // bit makes the constructor apply the default.
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        var data: CouponPopupInfoModel? = null
        // Bit 0 is code, bit 1 desc, bit 2 message and bit 3 data; a set bit means use the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // A null data value throws rather than defaulting to an empty
                    // CouponPopupInfoModel, while an absent data key does default.
                    data = couponPopupInfoModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unrecognised keys and their values, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are cleared, so every key was read. For example,
        // {"code":1,"data":{}} clears bits 0 and 3, giving 0xfffffff6, so desc and message default
        // to empty strings through the reflective constructor.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CouponPopupModel(
                code = code as Int,
                desc = desc as String,
                message = message as String,
                data = data as CouponPopupInfoModel
            )
        } else {
            // The constructor takes the four values, the mask and a marker argument passed as
            // null; the first lookup is stored in constructorRef for later calls.
            val localConstructor: Constructor<CouponPopupModel> =
                this.constructorRef ?:
                        CouponPopupModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java,
                            CouponPopupInfoModel::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                code,
                desc,
                message,
                data,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        couponPopupInfoModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponPopupModel)"
    }
}
