/*
 * Reads and writes AuthUuidModel objects keyed device_id, timestamp and auth_token. fromJson reads
 * the two strings with one shared adapter and the timestamp with a long adapter. It clears mask
 * bits only for the two keys that have defaults. Timestamp must be present on either construction
 * path, or missingProperty is thrown. A mask with both string bits cleared uses the plain
 * constructor; any other mask goes through a reflective defaults constructor cached in
 * constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class AuthUuidModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUuidModel>() {
    @Volatile
    private var constructorRef: Constructor<AuthUuidModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("device_id", "timestamp", "auth_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")
    override fun fromJson(reader: JsonReader): AuthUuidModel {
        reader.beginObject()
        var deviceId: String? = null
        // Stays null until read, so the missing-property checks below can detect an absent
        // timestamp.
        var timestamp: Long? = null
        var authToken: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("deviceId", "device_id", reader)
                    mask = mask and 0x1.inv()
                }
                // Clears no bit: 0x2, the bit for timestamp's parameter slot, is never touched
                // because timestamp has no default.
                1 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("timestamp", "timestamp", reader)
                2 -> {
                    authToken = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("authToken", "auth_token", reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -6 is -1 with 0x1 and 0x4 cleared, meaning both strings were seen. Bit 0x2 stays set and
        // plays no part.
        if (mask == -6) {
            return AuthUuidModel(
                deviceId as String, timestamp
                    ?: throw JsonUtils.missingProperty(
                        "timestamp",
                        "timestamp",
                        reader
                    ), authToken as String
            )
        }
        // Missing strings fall back to the model's default values
        val localConstructor: Constructor<AuthUuidModel> = this.constructorRef
            ?: AuthUuidModel::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, with device_id absent the mask is -1 & ~0x4 = -5. Bit 0x1 is still set, so
        // deviceId takes its default while authToken keeps the parsed value.
        return localConstructor.newInstance(
            deviceId,
            timestamp
                ?: throw JsonUtils.missingProperty(
                    "timestamp",
                    "timestamp",
                    reader
                ),
            authToken,
            mask,
            null
        )
    }

    /**
     * Writes all three keys every time.
     */
    override fun toJson(writer: JsonWriter, value_: AuthUuidModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthUuidModel)"
    }
}
