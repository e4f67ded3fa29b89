/*
 * Converts MobileModel to and from a JSON object with string keys mobile and smscode, the latter
 * mapped to the property smsCode. fromJson rejects null values, skips unknown keys and tracks
 * present keys in a bitmask. If either key is missing, it builds the object through a cached
 * reflective default-arguments constructor, so the missing field gets its declared default. toJson
 * always writes both keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class MobileModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "smscode")

    /**
     * One string adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    @Volatile
    private var constructorRef: Constructor<MobileModel>? = null
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("MobileModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MobileModel {
        var mobile: String? = null
        var smsCode: String? = null
        // A set bit marks a parameter that keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "mobile",
                        "mobile",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    // JSON key smscode maps to the property smsCode; a null value throws rather
                    // than falling back to the default.
                    smsCode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "smsCode",
                        "smscode",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys arrived. Example: sending only mobile
        // gives mask -2, and the reflective call leaves smsCode at its default.
        if (mask == -4) {
            return MobileModel(
                mobile = mobile as String,
                smsCode = smsCode as String
            )
        }
        val localConstructor = constructorRef ?: MobileModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow the constructor signature above: the two strings, the mask, then null
        // for the marker.
        return localConstructor.newInstance(mobile, smsCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MobileModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("smscode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }
}
