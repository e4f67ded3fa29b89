/*
 * Converts ShelfSyncModel to and from a JSON object keyed save, del and hidden, where save and del
 * are nullable int arrays and hidden is a non-null int. fromJson reads each recognised key into a
 * local and clears its bit in a mask, skipping unknown keys. The mask then chooses the primary
 * constructor when all three keys were read, and otherwise a cached synthetic constructor that
 * supplies defaults. toJson writes the three keys in order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class ShelfSyncModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfSyncModel>() {

    @Volatile
    private var constructorRef: Constructor<ShelfSyncModel>? = null

    /**
     * Name positions set the branch index and mask bit: save clears 1, del 2, hidden 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("save", "del", "hidden")

    /**
     * Shared by save and del.
     */
    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> =
        moshi.adapter(IntArray::class.java, emptySet(), "save")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "hidden")

    override fun fromJson(reader: JsonReader): ShelfSyncModel {
        var save: IntArray? = null
        var del: IntArray? = null
        var hidden = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    save = nullableIntArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    del = nullableIntArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // hidden cannot hold null, so a null result raises the
                    // JsonUtils.missingProperty error.
                    hidden = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "hidden",
                        "hidden",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: use the primary constructor, else let the
        // synthetic constructor fill in the defaults for the missing ones.
        if (mask0 == -8) {
            // All three keys were read, leaving mask0 at -8 (-1 with bits 0 to 2 cleared).
            return ShelfSyncModel(
                save = save,
                del = del,
                hidden = hidden
            )
        } else {
            // Example: {"save":[1,2]} leaves mask0 at -2, so del and hidden are taken from the
            // defaults of ShelfSyncModel's constructor.
            val localConstructor: Constructor<ShelfSyncModel> =
                this.constructorRef ?: ShelfSyncModel::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    IntArray::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(save, del, hidden, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfSyncModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("save")
        // A null array is written as JSON null; the writer's serializeNulls setting decides
        // whether the name is kept.
        nullableIntArrayAdapter.toJson(writer, value.save)
        writer.name("del")
        nullableIntArrayAdapter.toJson(writer, value.del)
        writer.name("hidden")
        intAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShelfSyncModel)"
}
