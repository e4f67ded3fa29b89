/*
 * Converts PasswordModel to and from a JSON object with the keys mobile, password and smscode.
 * fromJson reads the object in one pass. It matches each key against options, decodes the value
 * with one of two String adapters, and clears a bit in a mask for each property it reads. After
 * the object closes, the mask decides whether to call the plain constructor or the cached
 * synthetic defaults constructor. toJson writes the three keys back in a fixed order with the same
 * adapters.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PasswordModelJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordModel>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is mobile, 1 is password and
     * 2 is smscode, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobile",
        "password",
        "smscode",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mobile"
    )

    /**
     * smsCode uses a nullable adapter, so a JSON null is kept as null; for mobile and password the
     * same null raises an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "smsCode"
    )

    /**
     * Resolved lazily on the first object that has a missing key, then shared across threads; a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PasswordModel>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PasswordModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PasswordModel {
        var mobile: String = ""
        var password: String = ""
        var smsCode: String? = null
        // All bits start set and each key read clears its bit, so a bit still set means that
        // property is left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    mobile = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    password = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    // An explicit null still clears bit 2, so smsCode keeps the null instead of
                    // taking its default.
                    smsCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped, name first and then value, and leave the mask
                    // alone.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~7, meaning bits 0 to 2 are cleared and every key was present. With only mobile
        // and password the mask is -4, so bit 2 stays set and the synthetic constructor fills
        // smsCode from its default.
        if (mask0 == -8) {
            return PasswordModel(
                mobile = mobile,
                password = password,
                smsCode = smsCode,
            )
        } else {
            // Properties that were absent take the constructor defaults through the synthetic constructor
            val localConstructor: Constructor<PasswordModel> = this.constructorRef
                ?: PasswordModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only tells this constructor
            // apart from the public one.
            return localConstructor.newInstance(mobile, password, smsCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PasswordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        this.stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        this.stringAdapter.toJson(writer, value.password)
        writer.name("smscode")
        // A null smsCode goes out as a JSON null, which the writer drops along with its name
        // unless it serializes nulls.
        this.nullableStringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }
}
