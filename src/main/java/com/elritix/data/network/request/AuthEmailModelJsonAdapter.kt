/*
 * Converts between JSON and AuthEmailModel, whose email and password are non-null and whose
 * emailCode may be null. fromJson reads the keys in any order, skips unknown ones, and clears one
 * mask bit per key it reads. When all three bits are clear it uses the primary constructor;
 * otherwise it uses the cached reflective defaults constructor, so missing keys take their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtils

import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AuthEmailModel].
 */
@Suppress("unused", "DEPRECATION")
public class AuthEmailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthEmailModel>() {
    /**
     * The index of each name here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "email_code", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Unlike stringAdapter, this adapter accepts a JSON null for email_code instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "emailCode")

    @Volatile
    private var constructorRef: Constructor<AuthEmailModel>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(AuthEmailModel)"

    public override fun fromJson(reader: JsonReader): AuthEmailModel {
        var email: String? = null
        var emailCode: String? = null
        var password: String? = null
        // Bits 0, 1 and 2 stand for email, email_code and password; a bit that stays set means the
        // key was absent.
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
                    email = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("email", "email",
                            reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is kept as null and still clears bit 1, so only an absent
                    // key gives emailCode its declared default.
                    emailCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    password = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("password", "password",
                            reader)

                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffff8.toInt()) {
            // Taken when the mask is 0xfffffff8 (low three bits clear), meaning all three keys
            // were read, including an email_code that may be null.
            return AuthEmailModel(
                    email as String,
                    emailCode,
                    password as String)
        }
        val localConstructor: Constructor<AuthEmailModel>? = constructorRef
        return if (localConstructor == null) {
            val constructorRef =
                    AuthEmailModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // For example, {"email":"a"} leaves the mask at 0xfffffffe, so emailCode and password
            // take their defaults.
            constructorRef.newInstance(
                    email,
                    emailCode,
                    password,
                    mask,
                    /* DefaultConstructorMarker */ null)
        } else {
            localConstructor.newInstance(
                    email, emailCode, password, mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * With the writer's default settings, a null emailCode is written as nothing, so the
     * email_code key is left out.
     */
    public override fun toJson(writer: JsonWriter, value_: AuthEmailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("email_code")
        nullableStringAdapter.toJson(writer, value_.emailCode)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
