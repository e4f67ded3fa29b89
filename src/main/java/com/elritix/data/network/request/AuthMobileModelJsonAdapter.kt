/*
 * Converts between JSON and AuthMobileModel, mapping the mobile and password keys to two non-null
 * strings. fromJson clears one mask bit for each key it reads and throws on an explicit JSON null.
 * If both keys were read it calls the primary constructor; otherwise it calls a reflective
 * defaults constructor, cached after the first lookup. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtils

import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AuthMobileModel].
 */
@Suppress("unused", "DEPRECATION")
public class AuthMobileModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthMobileModel>() {
    /**
     * Index 0 is mobile and index 1 is password, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    @Volatile
    private var constructorRef: Constructor<AuthMobileModel>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(AuthMobileModel)"

    public override fun fromJson(reader: JsonReader): AuthMobileModel {
        var mobile: String? = null
        var password: String? = null
        // Bit 0 is mobile and bit 1 is password; both must be cleared for the direct constructor
        // path.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("mobile", "mobile",
                            reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null throws here even though an absent key is accepted and gets
                    // the default.
                    password = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("password", "password",
                            reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffffc.toInt()) {
            // Used when the mask is 0xfffffffc, meaning both keys were read and both locals are
            // non-null.
            return AuthMobileModel(
                    mobile as String,
                    password as String)
        }
        // The volatile field is read once, so the null check and the call use the same value.
        val localConstructor: Constructor<AuthMobileModel>? = constructorRef
        return if (localConstructor == null) {
            val constructorRef =
                    AuthMobileModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // For example, {"password":"x"} leaves the mask at 0xfffffffe, so mobile takes its
            // default.
            constructorRef.newInstance(
                    mobile,
                    password,
                    mask,
                    /* DefaultConstructorMarker */ null)
        } else {
            localConstructor.newInstance(
                    mobile, password, mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AuthMobileModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
