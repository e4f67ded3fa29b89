/*
 * Converts EmailPasswordModel to and from a JSON object with string keys email, password and
 * nickname, all handled by one shared string adapter. fromJson records in a bitmask which keys
 * arrived. When all three did, it calls the constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, so missing fields take their declared
 * defaults. toJson always writes all three keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class EmailPasswordModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailPasswordModel>() {
    /**
     * Index order here (0 email, 1 password, 2 nickname) must match the when branches and the mask
     * bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "nickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Reflective constructor, looked up on the first read with a missing key and then cached;
     * concurrent first reads at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailPasswordModel>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("EmailPasswordModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EmailPasswordModel {
        var email: String? = null
        var password: String? = null
        var nickname: String? = null
        // A set bit marks a parameter that keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as absent, so it never
                    // falls back to the default.
                    email = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("email", "email", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("password", "password", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("nickname", "nickname", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning every key was read. Example: sending only
        // email leaves mask at -2, so the reflective path gives password and nickname their
        // defaults.
        if (mask == -8) {
            return EmailPasswordModel(
                email = email as String,
                password = password as String,
                nickname = nickname as String
            )
        }
        val localConstructor = constructorRef ?: EmailPasswordModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(email, password, nickname, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EmailPasswordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.endObject()
    }
}
