/*
 * Converts between BookUrgeUpdateInfoModel and JSON objects with the keys number and
 * user_urge_update_status, both Int values handled by one shared adapter. fromJson clears one bit
 * of mask0 per key it sees. It then calls the primary constructor when both keys were present, or
 * else a mask-taking constructor found by reflection and cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

internal class BookUrgeUpdateInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookUrgeUpdateInfoModel>() {
    /**
     * Index 0 maps to bit 0x1 and index 1 to bit 0x2 in fromJson, so changing this order means
     * changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "user_urge_update_status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, setOf(),
            "number",
        )

    @Volatile
    private var constructorRef: Constructor<BookUrgeUpdateInfoModel>? = null

    override fun fromJson(reader: JsonReader): BookUrgeUpdateInfoModel {
        var number: Int? = 0
        var userUrgeUpdateStatus: Int? = 0
        // A bit stays set while its property is missing, so the constructor fills in the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either key throws from JsonUtils.unexpectedNull rather than keeping
            // the placeholder 0.
            when (reader.selectName(options)) {
                0 -> {
                    number =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "number",
                                "number",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    userUrgeUpdateStatus =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "userUrgeUpdateStatus", "user_urge_update_status",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, reached only when both keys appeared. A body
        // with just "number" leaves -2, so userUrgeUpdateStatus comes from the model's default,
        // not from the placeholder 0.
        if (mask0 == -4) {
            return BookUrgeUpdateInfoModel(
                number = number as Int,
                userUrgeUpdateStatus = userUrgeUpdateStatus as Int,
            )
        } else {
            // Signature: the two Int properties, the Int mask, then the marker type.
            val localConstructor: Constructor<BookUrgeUpdateInfoModel> =
                this.constructorRef
                    ?: BookUrgeUpdateInfoModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                number,
                userUrgeUpdateStatus,
                mask0,
                null,
            )
        }
    }

    /**
     * Always writes both keys; a null model throws NullPointerException instead of emitting JSON
     * null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: BookUrgeUpdateInfoModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("user_urge_update_status")
        intAdapter.toJson(writer, value.userUrgeUpdateStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookUrgeUpdateInfoModel)"
}
