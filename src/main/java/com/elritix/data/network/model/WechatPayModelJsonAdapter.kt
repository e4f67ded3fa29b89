/*
 * Converts WechatPayModel to and from a JSON object whose single key, payload, holds the detail
 * property. The nested object is passed to the adapter that Moshi supplies for
 * WechatPaylDetailModel, and unknown keys are skipped. A bit mask records whether payload
 * appeared; if it did not, the cached default-argument constructor gives detail its declared
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WechatPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    /**
     * This adapter is nullable, so unlike the other adapters here, a JSON null for payload is
     * stored as a null detail without an error.
     */
    private val nullableWechatPaylDetailModelAdapter: JsonAdapter<WechatPaylDetailModel?> =
        moshi.adapter<WechatPaylDetailModel?>(
            WechatPaylDetailModel::class.java,
            emptySet(), "detail"
        )

    @Volatile
    private var constructorRef: Constructor<WechatPayModel>? = null

    override fun fromJson(reader: JsonReader): WechatPayModel {
        var detail: WechatPaylDetailModel? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detail = nullableWechatPaylDetailModelAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is null, so an explicit null stays null
                    // instead of being replaced by the default.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means payload was read. Otherwise the mask stays -1, and its set bit 0 makes the
        // constructor default detail and ignore the null passed for it.
        return if (mask0 == -2) {
            WechatPayModel(detail)
        } else {
            // The property was absent: the synthetic constructor fills in its default.
            val localConstructor: Constructor<WechatPayModel> = this.constructorRef
                ?: WechatPayModel::class.java.getDeclaredConstructor(
                    WechatPaylDetailModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(detail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WechatPayModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("payload")
        nullableWechatPaylDetailModelAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(WechatPayModel)"
}
