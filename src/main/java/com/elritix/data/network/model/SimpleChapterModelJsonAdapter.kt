/*
 * Maps SimpleChapterModel to and from a JSON object with six known keys. fromJson clears mask bit
 * n when it reads the key at index n of options. With all six read, it calls the primary
 * constructor. Otherwise it hands the values and mask to the cached reflective default-argument
 * constructor, which fills in defaults for the bits still set. toJson always writes all six keys
 * in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class SimpleChapterModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimpleChapterModel>() {

    private val options =
        JsonReader.Options.of("id", "title", "vip", "price", "utime", "video_info")

    /**
     * Shared by id, vip, price and utime. Each read is null-checked separately.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, setOf(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "title")

    /**
     * Not null-checked in fromJson, so a JSON null for "video_info" still clears bit 5 and is
     * stored as null.
     */
    private val nullableVideoInfoModelAdapter = moshi.adapter<VideoInfoModel>(VideoInfoModel::class.java, setOf(), "videoInfo")

    @Volatile
    private var constructorRef: Constructor<SimpleChapterModel>? = null

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        var id0: Int? = 0
        // Starts null, unlike the Int fields. A missing title reaches the reflective constructor
        // as null, with bit 1 set so the default is used instead.
        var title1: String? = null
        var vip2: Int? = 0
        var price3: Int? = 0
        // Holds the "utime" value, which ends up in the hash property.
        var updateTime4: Int? = 0
        var videoInfo5: VideoInfoModel? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id0 = intAdapter.fromJson(reader)
                    if (id0 == null) {
                        throw JsonUtils.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title1 = stringAdapter.fromJson(reader)
                    if (title1 == null) {
                        throw JsonUtils.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vip2 = intAdapter.fromJson(reader)
                    if (vip2 == null) {
                        throw JsonUtils.unexpectedNull("vip", "vip", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    price3 = intAdapter.fromJson(reader)
                    if (price3 == null) {
                        throw JsonUtils.unexpectedNull("price", "price", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    updateTime4 = intAdapter.fromJson(reader)
                    if (updateTime4 == null) {
                        // The error names the property hash and the JSON key utime, because the
                        // two differ.
                        throw JsonUtils.unexpectedNull("hash", "utime", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    videoInfo5 = nullableVideoInfoModelAdapter.fromJson(reader)
                    // Bit 5 is the last one. Clearing bits 0 through 5 leaves 0xffffffc0.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":3,"title":"a"} clears only bits 0 and 1, giving 0xfffffffc. That does not
        // match, so vip, price, utime and video_info take their defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            SimpleChapterModel(
                id0!!, title1!!, vip2!!, price3!!, updateTime4!!, videoInfo5
            )
        } else {
            // Cached after the first partial object. The parameter types must match the class's
            // property order, followed by the mask and marker.
            val localConstructor = this.constructorRef ?: SimpleChapterModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                VideoInfoModel::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id0,
                title1,
                vip2,
                price3,
                updateTime4,
                videoInfo5,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("utime")
        intAdapter.toJson(writer, value.hash)
        writer.name("video_info")
        nullableVideoInfoModelAdapter.toJson(writer, value.videoInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleChapterModel)"
}
