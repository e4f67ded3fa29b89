/*
 * Reads and writes PlaceholderListModel as a JSON object holding one "list" array, passing each
 * element through a parameterized List adapter for BookNameModel. fromJson tracks in a mask
 * whether "list" appeared. If it did not, fromJson calls the defaults-aware constructor, found by
 * reflection and cached in constructorRef, so the list defaults to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceholderListModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("list")

    /**
     * Built once per adapter from the List<BookNameModel> type, so element parsing goes through
     * whatever adapter Moshi resolves for BookNameModel.
     */
    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookNameModel::class.java),
        emptySet(),
        "list"
    )

    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        return reader.run {
            var list: List<BookNameModel>? = null
            // A bit is cleared for every property read; set bits fall back to constructor defaults.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        list = listOfBookNameModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)
                        mask = mask and 1.inv()
                    }
                    -1 -> {
                        // Keys other than "list" are skipped together with their values.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -2 is -1 with only bit 0 cleared, meaning "list" was read. For {} the mask stays -1,
            // so the reflective constructor runs and, with bit 0 set, ignores the null passed for
            // list.
            when (mask) {
                -2 -> PlaceholderListModel(list as List<BookNameModel>)
                else -> {
                    val constructor = constructorRef ?: PlaceholderListModel::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
                    constructor.newInstance(list, mask, null)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PlaceholderListModel?) {
        writer.run {
            // Null input throws; wrap the adapter with nullSafe() to write null.
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("list")
            listOfBookNameModelAdapter.toJson(writer, value.list)
            endObject()
        }
    }

    override fun toString(): String = buildString() {
        append("GeneratedJsonAdapter(").append("PlaceholderListModel").append(')')
    }
}
