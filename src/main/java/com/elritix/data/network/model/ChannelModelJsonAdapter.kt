/*
 * Converts between JSON objects and ChannelModel, mapping app_link, channel_id, channel_name and
 * img to its four properties. fromJson reads keys in any order and clears one bit of mask0 for
 * each key found. With all four present it calls the constructor directly; otherwise a constructor
 * found by reflection receives the mask, so each absent property takes ChannelModel's declared
 * default. toJson writes the four keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

internal class ChannelModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelModel>() {
    /**
     * Index order here fixes the bit each branch clears: app_link 0x1, channel_id 0x2,
     * channel_name 0x4, img 0x8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app_link", "channel_id", "channel_name", "img")

    /**
     * Shared by appLink, channelName and img; "appLink" is only the field name given to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, setOf(),
            "appLink",
        )

    /**
     * Used only for channelId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, setOf(),
            "channelId",
        )

    @Volatile
    private var constructorRef: Constructor<ChannelModel>? = null

    override fun fromJson(reader: JsonReader): ChannelModel {
        var appLink: String? = null
        var channelId: Int? = 0
        var channelName: String? = null
        var img: String? = null
        // A bit stays set while its property is missing, so the constructor fills in the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the four keys throws via JsonUtils.unexpectedNull
            // instead of falling back to the default.
            when (reader.selectName(options)) {
                0 -> {
                    appLink =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "appLink",
                                "app_link",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    channelId =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "channelId",
                                "channel_id",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    channelName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "channelName",
                                "channel_name",
                                reader,
                            )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    img =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "img",
                                "img",
                                reader,
                            )
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown value whole, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Four cleared bits give -1 and not 0xF = -16. A body without img leaves -8 (bit 0x8 set),
        // so the else branch runs and img becomes the empty string from ChannelModel's default.
        if (mask0 == -16) {
            return ChannelModel(
                appLink = appLink as String,
                channelId = channelId as Int,
                channelName = channelName as String,
                img = img as String,
            )
        } else {
            // Parameter types follow ChannelModel's property order, then the Int mask and the
            // marker; reordering the data class properties needs the same change here.
            val localConstructor: Constructor<ChannelModel> =
                this.constructorRef
                    ?: ChannelModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                appLink,
                channelId,
                channelName,
                img,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChannelModel?,
    ) {
        // A null model throws, so nullable uses of this type need nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, so reading this output back yields mask -16 and the
        // direct constructor.
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelModel)"
}
