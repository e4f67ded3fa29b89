/*
 * Reads and writes a PlaceholderListModel as a JSON object whose only recognised key is "list", an
 * array decoded by a Moshi list adapter for BookNameModel. fromJson collects the value and records
 * in a bitmask whether it appeared. It then builds the model through its ordinary constructor, or,
 * when the key was absent, through a reflectively found constructor that takes the mask and fills
 * in the default. That constructor is looked up once and kept in constructorRef, and toJson writes
 * the key back unconditionally.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderListModel>() {

    /**
     * Filled on first use by the defaults path; volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    private val options: Options = Options.of("list")

    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookNameModel::class.java),
            emptySet(), "list")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        var list: List<BookNameModel>? = null
        // A set bit marks a property that was absent and needs its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfBookNameModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("list", "list", reader)
                    // Clears bit 0, so a present list leaves mask0 at exactly 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object that carried "list" skips reflection; without the key mask0 stays -1, and
        // the constructor below gets null for list with bit 0 set.
        return if (mask0 == 0xfffffffe.toInt()) {
            PlaceholderListModel(list as List<BookNameModel>)
        } else {
            val localConstructor: Constructor<PlaceholderListModel> = this.constructorRef ?:
            PlaceholderListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).apply { this@PlaceholderListModelJsonAdapter.constructorRef = this }
            localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceholderListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookNameModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceholderListModel)"
}
