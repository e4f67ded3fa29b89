/*
 * Converts ShareUnlockMessageModel to and from a JSON object with the keys code, desc and data.
 * Values go through adapters taken from the Moshi instance, including the
 * ShareUnlockMessageDataModel adapter for the nested data object. fromJson clears one mask bit for
 * each key it finds. With all three keys present it calls the primary constructor; otherwise it
 * uses the cached reflective defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ShareUnlockMessageModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareUnlockMessageModel>() {
    /**
     * The index order here (0 code, 1 desc, 2 data) must stay in step with the when branches and
     * the mask bits below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "code"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val nullableShareUnlockMessageDataModelAdapter: JsonAdapter<ShareUnlockMessageDataModel?> =
        moshi.adapter(
            ShareUnlockMessageDataModel::class.java,
            emptySet(),
            "data"
        )

    /**
     * Holds the defaults constructor after its first lookup, so later objects with missing keys
     * skip the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ShareUnlockMessageModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareUnlockMessageModel)"
    }

    override fun fromJson(reader: JsonReader): ShareUnlockMessageModel {
        var code: Int? = 0
        var desc: String? = null
        var data: ShareUnlockMessageDataModel? = null
        // A bit stays set for every property absent from the JSON, so the defaults constructor fills it in
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null for desc throws, whereas a missing desc falls back through the
                    // mask to the empty-string default.
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // data may be an explicit null without error. Its bit is still cleared, so the
                    // null read here is passed on instead of the default.
                    data = nullableShareUnlockMessageDataModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, meaning all three keys arrived. For {"code":1} the
        // mask ends as 0xfffffffe, so the defaults constructor receives code 1 and fills desc with
        // "" and data with null.
        if (mask0 == 0xfffffff8.toInt()) {
            return ShareUnlockMessageModel(
                code as Int,
                desc as String,
                data
            )
        } else {
            val localConstructor: Constructor<ShareUnlockMessageModel> = this.constructorRef
                ?: ShareUnlockMessageModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ShareUnlockMessageDataModel::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask tells the synthetic constructor which arguments to replace with
            // defaults; the final null fills the marker slot.
            return localConstructor.newInstance(
                code,
                desc,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareUnlockMessageModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        nullableShareUnlockMessageDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

}
