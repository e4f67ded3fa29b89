/*
 * Maps ThemeConfigModel to and from a JSON object with five keys, each optional on read because
 * the model gives every property a default. fromJson parses each key through the adapter for its
 * type and clears one bit of mask0 per key found, from bit 0 for title up to bit 4 for image_url.
 * If all five arrived, the primary constructor runs. Otherwise the reflected constructor that
 * takes the mask and a marker is fetched once, cached in constructorRef, and left to fill the
 * missing fields from their defaults. toJson writes all five keys in the order of options, partly
 * through helpers that also emit the following key name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter
import longwriter.LongFieldWriter
import java.lang.reflect.Constructor

class ThemeConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeConfigModel>() {
    private val options =
        JsonReader.Options.of("title", "background_type", "start_time", "end_time", "image_url")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

    /**
     * Shared by start_time and end_time, since both are Long.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ThemeConfigModel>? = null

    override fun fromJson(reader: JsonReader): ThemeConfigModel {
        var title: String? = null
        // type, startTime and endTime start at 0 rather than null because the reflective call
        // unboxes them into primitive parameters. A null there would make newInstance fail even
        // when the default is the value used.
        var type: Int? = 0
        var startTime: Long? = 0
        var endTime: Long? = 0
        var image: String? = null
        // a cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("type", "background_type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("image", "image_url", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. For an object holding only title and end_time,
        // the mask is -1 & ~1 & ~8 = -10. That leaves bits 1, 2 and 4 set, so type, startTime and
        // image take their defaults through the else branch.
        return if (mask0 == -32) {
            ThemeConfigModel(
                title = title!!,
                type = type!!,
                startTime = startTime!!,
                endTime = endTime!!,
                image = image!!
            )
        } else {
            val localConstructor: Constructor<ThemeConfigModel> =
                constructorRef ?: ThemeConfigModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                title,
                type,
                startTime,
                endTime,
                image,
                mask0, // set bits select the default values
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThemeConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("background_type")
        // each helper writes the value and then the next field name
        JsonFieldWriter.writeIntAndName(
            value_.type,
            intAdapter, writer, "start_time"
        )
        LongFieldWriter.writeLongAndName(value_.startTime, longAdapter, writer, "end_time")
        LongFieldWriter.writeLongAndName(value_.endTime, longAdapter, writer, "image_url")
        // No name is written first because the previous call was handed "image_url".
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThemeConfigModel)"
    }
}
