/*
 * Reads and writes BookShelfSyncFolderModel as a JSON object with tid, order, top and items, where
 * items is a list of book entries. fromJson records the keys it sees in a four-bit mask and falls
 * back to the reflected defaults constructor when any key is absent. toJson writes all four keys
 * every time.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import json.JsonUtils

class BookShelfSyncFolderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncFolderModel>() {
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "top", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "order")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "top")
    /**
     * This adapter is requested for List<BookShelfSyncBookModel> and held as MutableList. Each
     * element goes through whatever adapter the given Moshi resolves for BookShelfSyncBookModel.
     */
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookShelfSyncBookModel::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): BookShelfSyncFolderModel {
        // tid and items start as null rather than a default. When their key is absent the null
        // only fills the slot, because the set mask bit makes the constructor use the declared
        // defaults.
        var tid: String? = null
        var order: Float? = 0.0f
        var top: Int? = 0
        var items: MutableList<BookShelfSyncBookModel>? = null
        reader.beginObject()
        var mask0 = -1
        loopy@while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; its mask bit is
            // already clear, so nothing else changes.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the four keys throws via JsonUtils.unexpectedNull
                    // rather than using a default.
                    tid = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("tid", "tid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    order = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so no defaults are needed.
        if (mask0 == -16) {
            // These casts cannot fail, because -16 means every branch ran and each branch rejects
            // null.
            return BookShelfSyncFolderModel(tid = tid as String, order = order as Float, top = top as Int, items = items as MutableList<BookShelfSyncBookModel>)
        } else {
            val constructor: Constructor<BookShelfSyncFolderModel> = this.constructorRef
                ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
                    String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, an object with only tid and items leaves mask0 at -10, with bits 1 and
            // 2 set, so order and top come from the constructor defaults 0f and 0.
            return constructor.newInstance(tid, order, top, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncFolderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value.tid)
        writer.name("order")
        floatAdapter.toJson(writer, value.order)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("items")
        mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncFolderModel)"
}
