/*
 * Serializes BookShelfSyncListModel, with is_first_push, hidden, mode and a list of
 * BookShelfSyncModel entries, and parses it back. Unknown keys are skipped and explicit nulls
 * throw. Absent keys stay marked in mask0 so the reflected defaults constructor applies the class
 * defaults.
 */
package com.elritix.data.network.request

import bookshelf.BookShelfSyncModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import json.JsonUtils

class BookShelfSyncListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncListModel>() {
    /**
     * Filled on the first parse that misses a key and reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("is_first_push", "hidden", "mode", "list")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFirstPush")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "hidden")
    /**
     * The element type is BookShelfSyncModel itself, so reading and writing entries depends on the
     * adapter the given Moshi instance resolves for that type.
     */
    private val listOfBookShelfSyncModelAdapter: JsonAdapter<List<BookShelfSyncModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookShelfSyncModel::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): BookShelfSyncListModel {
        var isFirstPush: Boolean? = false
        var hidden: Int? = 0
        var mode: Int? = 0
        // list starts null. When the key is absent that null is only a placeholder, because bit 3
        // stays set and the constructor substitutes emptyList().
        var list: List<BookShelfSyncModel>? = null
        reader.beginObject()
        // Example: {"mode":1,"list":[]} clears bits 2 and 3, leaving -1 and ~4 and ~8 = -13, so
        // isFirstPush and hidden get the defaults false and 0.
        var mask0 = -1
        loopy@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of being treated as false.
                    isFirstPush = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("isFirstPush", "is_first_push", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hidden = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("hidden", "hidden", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    mode = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("mode", "mode", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    list = listOfBookShelfSyncModelAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so no defaults are needed.
        if (mask0 == -16) {
            // The casts hold because -16 is reached only after all four branches ran, and each
            // branch rejects null.
            return BookShelfSyncListModel(
                isFirstPush = isFirstPush as Boolean,
                hidden = hidden as Int,
                mode = mode as Int,
                list = list as List<BookShelfSyncModel>
            )
        } else {
            val constructor: Constructor<BookShelfSyncListModel> = this.constructorRef
                ?: BookShelfSyncListModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 goes in the int slot after the four values, and null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot. For each set bit the constructor ignores the passed
            // placeholder.
            return constructor.newInstance(isFirstPush, hidden, mode, list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_first_push")
        booleanAdapter.toJson(writer, value.isFirstPush)
        writer.name("hidden")
        intAdapter.toJson(writer, value.hidden)
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.name("list")
        // The list is written even when empty, so the output always carries all four keys.
        listOfBookShelfSyncModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncListModel)"
}
