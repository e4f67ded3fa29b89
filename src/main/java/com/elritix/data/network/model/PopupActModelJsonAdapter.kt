/*
 * Converts PopupActModel to and from a JSON object with eleven keys, sharing one adapter per value
 * type among the properties of that type. fromJson keeps a bitmask of which keys appeared. When
 * all eleven appeared it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, which fills each missing property, and always
 * displayTime, with its declared default. toJson writes all eleven keys and leaves out
 * displayTime.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PopupActModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActModel>() {

    /**
     * The index of each name is the case number selectName returns below and also picks the mask
     * bit: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "image",
        "url",
        "start_time",
        "end_time",
        "pop_position",
        "icon",
        "cancel_rect",
        "confirm_rect"
    )

    /**
     * A single int adapter serves both id and pop_position. The string adapter is likewise shared
     * by title, desc, image, url and icon.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "startTime")

    /**
     * Used for both rect keys. Nothing here checks the array length, so the four-element default
     * applies only when the key is absent.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray> =
        moshi.adapter<FloatArray>(FloatArray::class.java, emptySet(), "cancelRectF")

    /**
     * Looked up once on the first incomplete object and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActModel>? = null

    override fun fromJson(reader: JsonReader): PopupActModel {
        var id = 0
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        var startTime = 0L
        var endTime = 0L
        var popPosition = 0
        var icon: String? = null
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        // Eleven keys use bits 0 to 10, that is 1 through 0x400. Bit 11, which belongs to
        // displayTime, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws, naming the property and key, instead of
                    // using the default.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "image",
                        "image",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endTime",
                        "end_time",
                        reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    popPosition = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "popPosition",
                        "pop_position",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    cancelRectF = floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cancelRectF",
                        "cancel_rect",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    confirmRectF = floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "confirmRectF",
                        "confirm_rect",
                        reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Any key not listed in options is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~0x7ff only when all eleven bits were cleared. Example: an object
        // missing only "icon" leaves bit 8 (0x100) set, so mask0 is ~0x6ff. The reflective path
        // then runs and icon gets its default empty string.
        return if (mask0 == 0x7ff.inv()) {
            // Each cast holds because a bit is cleared only after its local has been given a
            // non-null value.
            @Suppress("UNCHECKED_CAST")
            PopupActModel(
                id = id,
                title = title as String,
                desc = desc as String,
                image = image as String,
                url = url as String,
                startTime = startTime,
                endTime = endTime,
                popPosition = popPosition,
                icon = icon as String,
                cancelRectF = cancelRectF as FloatArray,
                confirmRectF = confirmRectF as FloatArray
            )
        } else {
            // The parameter types follow the eleven properties, then displayTime, then the int
            // mask and the marker.
            val constructorRef = this.constructorRef
                ?: PopupActModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    FloatArray::class.java,
                    FloatArray::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@PopupActModelJsonAdapter.constructorRef = this }
            val localTitle = title
            val localDesc = desc
            val localImage = image
            val localUrl = url
            val localIcon = icon
            // The 0L fills the displayTime slot, but its mask bit is still set, so the default is
            // used instead. Missing keys pass null or zero in the same way, and the constructor
            // replaces them because their bits remain set.
            constructorRef.newInstance(
                id, localTitle, localDesc, localImage, localUrl, startTime, endTime, popPosition,
                localIcon, cancelRectF, confirmRectF, 0L, mask0, null
            )
        }
    }

    /**
     * Writes every key in options order, including values equal to their defaults. Because
     * displayTime is not written, it resets to its default after a round trip.
     */
    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PopupActModel)"
    }
}
