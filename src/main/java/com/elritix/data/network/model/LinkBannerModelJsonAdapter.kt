/*
 * Reads and writes LinkBannerModel as a JSON object with the keys url, image and float_image.
 * fromJson collects the three strings and marks in a bit mask which ones appeared. When all three
 * were present it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, looked up by reflection once and kept in constructorRef. toJson always writes all
 * three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LinkBannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkBannerModel>() {

    /**
     * selectName returns indices 0, 1 and 2 in this order, and those indices drive the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "image",
            "float_image"
        )

    /**
     * One adapter serves all three String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<LinkBannerModel>? =
        null

    /**
     * Locals start at the declared defaults, and a repeated key overwrites the earlier value. A
     * JSON null for any key throws what unexpectedNull builds.
     */
    override fun fromJson(reader: JsonReader): LinkBannerModel {
        var url = ""
        var image = ""
        var floatImage = ""
        // Bits 0, 1 and 2 stand for url, image and floatImage, and each is cleared when its key is
        // read. Any bit left set makes the constructor use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("image", "image", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    floatImage = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("floatImage", "float_image", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field with a default was read, so the primary constructor can be used
        if (mask == 0xfffffff8.toInt()) {
            // A mask of 0xfffffff8 means bits 0 to 2 are clear, so all three keys appeared and no
            // default is needed.
            return LinkBannerModel(
                url,
                image,
                floatImage
            )
        }
        // Otherwise the synthetic constructor fills in defaults for the unset mask bits
        var constructor: Constructor<LinkBannerModel>? =
            constructorRef
        // For example, a body with only url leaves mask at 0xfffffffe, so the reflective
        // constructor is needed. It is fetched once and cached.
        if (constructor == null) {
            constructor = LinkBannerModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = constructor
        }
        // Passes the mask so that unread fields get their defaults, plus null for the
        // DefaultConstructorMarker slot.
        return constructor.newInstance(
            url,
            image,
            floatImage,
            mask,
            null
        )
    }

    /**
     * Keys are written in declaration order, each followed by its value.
     */
    override fun toJson(writer: JsonWriter, value: LinkBannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("float_image")
        stringAdapter.toJson(writer, value.floatImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinkBannerModel)"
    }
}
