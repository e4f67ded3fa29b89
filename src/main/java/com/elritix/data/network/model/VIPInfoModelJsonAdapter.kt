/*
 * Converts VIPInfoModel to and from a JSON object with six snake_case keys. fromJson matches each
 * key against options, reads it with the Boolean, String or Int adapter, and clears one mask bit
 * per key. With all six keys present it calls the primary constructor. Otherwise it calls a
 * reflected constructor that fills unread fields from VIPInfoModel's defaults; that constructor is
 * looked up on first need and kept in constructorRef. toJson writes the keys in options order and
 * delegates some names to JsonFieldWriter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter

import java.lang.reflect.Constructor
import java.util.Objects

class VIPInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VIPInfoModel>() {
    @Volatile
    private var constructorRef: Constructor<VIPInfoModel>? = null

    /**
     * A key's index in this list is its bit position: is_open is bit 0x1, and member_desc is index
     * 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_open", "desc", "expiry_time",
        "member_h5", "member_privilege_h5", "member_desc"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOpen")

    /**
     * Shared by desc, memberH5, memberPrivilegeH5 and memberDesc, while intAdapter serves only
     * expiryTime.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "expiryTime")

    override fun fromJson(reader: JsonReader): VIPInfoModel {
        reader.beginObject()
        // These are placeholders only: an unread key leaves its bit set, and the defaults
        // constructor then uses the class default instead of this false, 0 or null.
        var isOpen: Boolean = false
        var desc: String? = null
        var expiryTime: Int = 0
        var memberH5: String? = null
        var memberPrivilegeH5: String? = null
        var memberDesc: String? = null
        // Bit n is cleared once the property at option index n has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the six keys throws here rather than falling back to
                    // the default; only a missing key reaches the defaults.
                    isOpen = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "isOpen", "is_open", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    expiryTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "expiryTime", "expiry_time", reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    memberH5 = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "memberH5", "member_h5", reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    memberPrivilegeH5 = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "memberPrivilegeH5", "member_privilege_h5", reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    memberDesc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "memberDesc", "member_desc", reader
                    )
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // All six properties were present
        if (mask == -64) {
            // -64 is -1 with the low six bits cleared, so all keys were read and the !! operators
            // see non-null values.
            return VIPInfoModel(
                isOpen = isOpen,
                desc = desc!!,
                expiryTime = expiryTime,
                memberH5 = memberH5!!,
                memberPrivilegeH5 = memberPrivilegeH5!!,
                memberDesc = memberDesc!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<VIPInfoModel> = constructorRef
                ?: VIPInfoModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // For example, {"is_open":true,"desc":"x"} clears bits 0 and 1 and leaves a mask of
            // -4. Bits 2 to 5 stay set, so expiryTime becomes 0 and the other three strings become
            // "" from the class defaults. The final null fills the marker parameter.
            return localConstructor.newInstance(
                isOpen, desc, expiryTime, memberH5, memberPrivilegeH5, memberDesc, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VIPInfoModel?) {
        // A null value throws NullPointerException with this message; to write null, the adapter
        // must be wrapped with nullSafe().
        val model: VIPInfoModel = Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!

        writer.beginObject()
        writer.name("is_open")
        // No writer.name("desc") follows, so this helper is relied on to write the boolean and
        // then the desc name before the string value.
        jsonwriter.JsonFieldWriter.writeField(model.isOpen, booleanAdapter, writer, "desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("expiry_time")
        // Same pattern: the member_h5 name must come from this helper, since the next line writes
        // only the value.
        JsonFieldWriter.writeIntThenName(model.expiryTime, intAdapter, writer, "member_h5")
        stringAdapter.toJson(writer, model.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, model.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, model.memberDesc)
        // This method closes the object itself, after member_desc.
        writer.endObject()
    }

    /**
     * Fixed label naming the model type; it carries no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VIPInfoModel)"
    }
}
