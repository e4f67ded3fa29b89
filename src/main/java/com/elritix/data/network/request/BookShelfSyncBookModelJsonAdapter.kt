/*
 * Converts BookShelfSyncBookModel to and from a JSON object with the keys tid, order, order_file
 * and top. fromJson accepts the keys in any order and records in a bit mask which ones it saw. If
 * all four were present it builds the model directly; otherwise it goes through the cached
 * reflected defaults constructor. toJson writes all four keys in a fixed order, and the two Int
 * and two Float properties each share one adapter per type.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

class BookShelfSyncBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncBookModel>() {
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncBookModel>? = null

    /**
     * selectName returns the index of the key in this list, or -1, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "order_file", "top")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "tid")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "order")

    override fun fromJson(reader: JsonReader): BookShelfSyncBookModel {
        var tid: Int? = 0
        var order: Float? = 0.0f
        var orderFile: Float? = 0.0f
        var top: Int? = 0
        reader.beginObject()
        // Bit i stays set while property i is missing, and each read clears its bit. For example,
        // reading only tid and top gives -1 and ~1 and ~8 = -10, leaving bits 1 and 2 set, so
        // order and orderFile take the constructor defaults.
        var mask0 = -1
        loopy@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the error built by JsonUtils.unexpectedNull, naming
                    // both the property and the key, instead of falling back to a default.
                    tid = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("tid", "tid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    order = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    orderFile = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("orderFile", "order_file", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so no defaults are needed.
        if (mask0 == -16) {
            return BookShelfSyncBookModel(tid = tid as Int, order = order as Float, orderFile = orderFile as Float, top = top as Int)
        } else {
            val constructor: Constructor<BookShelfSyncBookModel> = this.constructorRef
                ?: BookShelfSyncBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 fills the int slot after the four values, and null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot. For each set bit the constructor ignores the
            // placeholder local and uses its declared default.
            return constructor.newInstance(tid, order, orderFile, top, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        intAdapter.toJson(writer, value.tid)
        writer.name("order")
        floatAdapter.toJson(writer, value.order)
        writer.name("order_file")
        floatAdapter.toJson(writer, value.orderFile)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncBookModel)"
}
