/*
 * Converts RegisterModel to and from a JSON object with the keys mobile, password, smscode and
 * nickname, all through one shared String adapter. fromJson clears one mask bit per key it reads.
 * Once the object closes, it calls the plain constructor if all four keys were seen, or the cached
 * synthetic constructor otherwise, so absent keys become empty strings. toJson writes all four
 * keys in the same order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RegisterModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobile",
        "password",
        "smscode",
        "nickname",
    )

    /**
     * Every property is a non-null String, so this one adapter serves all four keys in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mobile"
    )

    /**
     * Resolved on the first incomplete object, then reused by every later one.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterModel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RegisterModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterModel {
        var mobile: String = ""
        var password: String = ""
        var smsCode: String = ""
        var nickName: String = ""
        // Bits 0 to 3 follow options order; a bit left set hands that property to its default.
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
                    // Unlike in PasswordModel, a JSON null smscode throws here, because smsCode is
                    // non-null in this model.
                    smsCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smsCode", "smscode", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    nickName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickName", "nickname", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Keys outside options are skipped along with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is ~15, meaning all four bits are cleared. A body without nickname leaves the mask
        // at -8 with bit 3 set, so nickName takes its empty default through the synthetic
        // constructor.
        if (mask0 == -16) {
            return RegisterModel(
                mobile = mobile,
                password = password,
                smsCode = smsCode,
                nickName = nickName
            )
        } else {
            // Properties that were absent take the constructor defaults through the synthetic constructor
            val localConstructor: Constructor<RegisterModel> = this.constructorRef
                ?: RegisterModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(mobile, password, smsCode, nickName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        this.stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        this.stringAdapter.toJson(writer, value.password)
        writer.name("smscode")
        this.stringAdapter.toJson(writer, value.smsCode)
        writer.name("nickname")
        this.stringAdapter.toJson(writer, value.nickName)
        writer.endObject()
    }
}
