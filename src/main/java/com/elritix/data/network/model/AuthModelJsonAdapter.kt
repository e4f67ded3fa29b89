/*
 * Reads and writes AuthModel objects whose user key is required and whose token key may be absent.
 * fromJson reads each known key with its own adapter and tracks only token in the mask, because
 * user has no default. A missing user throws missingProperty on either construction path. When
 * token is present the plain constructor runs; otherwise a cached reflective defaults constructor
 * receives the mask.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class AuthModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthModel>() {
    @Volatile
    private var constructorRef: Constructor<AuthModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "token")
    private val userModelAdapter: JsonAdapter<UserModel> =
        moshi.adapter(UserModel::class.java, emptySet(), "user")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    override fun fromJson(reader: JsonReader): AuthModel {
        reader.beginObject()
        var user: UserModel? = null
        var token: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // user has no default, so it clears no bit; its absence is caught only after the
                // object ends.
                0 -> user = userModelAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("user", "user", reader)
                1 -> {
                    token = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("token", "token", reader)
                    // Bit 0x2 matches token's position as the second constructor parameter.
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only 0x2 cleared, meaning token was seen.
        if (mask == -3) {
            return AuthModel(
                user
                    ?: throw JsonUtils.missingProperty("user", "user", reader)
                , token as String
            )
        }
        // A missing token falls back to the model's default value
        val localConstructor: Constructor<AuthModel> = this.constructorRef
            ?: AuthModel::class.java.getDeclaredConstructor(
                UserModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when token was absent, so the mask is still -1 and token takes its default.
        // The user argument is still checked first.
        return localConstructor.newInstance(
            user
                ?: throw JsonUtils.missingProperty("user", "user", reader),
            token,
            mask,
            null
        )
    }

    /**
     * Always writes both keys.
     */
    override fun toJson(writer: JsonWriter, value_: AuthModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userModelAdapter.toJson(writer, value_.user)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthModel)"
    }
}
