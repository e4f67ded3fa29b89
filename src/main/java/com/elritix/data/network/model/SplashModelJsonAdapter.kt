/*
 * Converts SplashModel objects to and from JSON objects with eight keys, dispatching on the index
 * that JsonReader.selectName returns from the options table. fromJson records which keys appeared
 * in a bit mask, then builds the model through either the primary constructor or a
 * default-argument constructor found by reflection and cached in constructorRef. toJson always
 * writes all eight keys in options order, so its output reads back through the full-constructor
 * path. The two delegate adapters are shared by every String and every Int property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

public class SplashModelJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<SplashModel>() {
    /**
     * The order of these names fixes the indices 0 to 7 matched in fromJson, and also the bit each
     * property clears (index n clears bit 1 shl n). Reordering one without the other mixes up
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "book_id", "url", "desc", "start_time", "end_time", "image")

    /**
     * The third argument names only the first property, yet this adapter is reused for every
     * String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    /**
     * Caches the reflective constructor after the first partial object. Concurrent first calls may
     * each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<SplashModel>? = null

    override fun fromJson(reader: JsonReader): SplashModel {
        // Int slots start at 0 rather than null because the reflective constructor takes primitive
        // ints, and newInstance throws when given null for a primitive parameter. A 0 left here is
        // ignored because its mask bit stays set.
        var bookId: Int? = 0
        var endTime: Int? = 0
        var startTime: Int? = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var type: String? = null
        var image: String? = null
        // Each property that is read clears its bit; set bits mark properties left at their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null value throws instead of falling back to the
                    // default. A repeated key overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, meaning the eight low bits, one per property, are all cleared. For
        // example, an object lacking only "image" leaves mask0 at -256 or 0x80, which is -128, and
        // takes the else branch.
        if (mask0 == -256) {
            // Every property was read, so the primary constructor can be used.
            return SplashModel(
                title = title as String,
                type = type as String,
                bookId = bookId!!,
                url = url as String,
                desc = desc as String,
                startTime = startTime!!,
                endTime = endTime!!,
                image = image as String,
            )
        } else {
            // Some properties are missing; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<SplashModel> = this.constructorRef
                ?: SplashModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. String slots never read stay null, and
            // their set mask bits tell the constructor to use defaults instead.
            return localConstructor.newInstance(title, type, bookId, url, desc, startTime, endTime, image, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, model: SplashModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("type")
        stringAdapter.toJson(writer, model.type)
        writer.name("book_id")
        intAdapter.toJson(writer, model.bookId)
        writer.name("url")
        stringAdapter.toJson(writer, model.url)
        writer.name("desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("start_time")
        intAdapter.toJson(writer, model.startTime)
        writer.name("end_time")
        intAdapter.toJson(writer, model.endTime)
        writer.name("image")
        stringAdapter.toJson(writer, model.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SplashModel)"
}
