/*
 * Converts PopupActListModel to and from a JSON object with the keys "list" and "total", handing
 * each value to a Moshi adapter for its type. While reading, fromJson records in a bitmask which
 * keys it has seen. If both keys were present it calls the normal constructor. If either was
 * missing it calls Kotlin's default-argument constructor through reflection, so the missing
 * property gets its declared default. That reflective constructor is looked up once and cached,
 * and toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PopupActListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter<List<PopupActModel>>(
            Types.newParameterizedType(
                List::class.java,
                PopupActModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")

    /**
     * Filled on the first read that is missing a key. Two threads may both look it up; whichever
     * stores last wins, and both found the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActListModel>? = null

    override fun fromJson(reader: JsonReader): PopupActListModel {
        var list: List<PopupActModel>? = null
        var total = 0
        // Every bit starts set, and reading a key clears its bit: bit 0 for "list", bit 1 for
        // "total". A JSON null for either key throws rather than falling back to the default. A
        // repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfPopupActModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "total",
                        "total",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Any key outside options is dropped along with its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~3 only when both bits were cleared. Example: {"total":5} leaves mask0
        // as ...11111101, with bit 0 still set. The else branch then runs, giving an empty list
        // and total 5.
        return if (mask0 == 3.inv()) {
            @Suppress("UNCHECKED_CAST")
            PopupActListModel(
                list = list as List<PopupActModel>,
                total = total
            )
        } else {
            // Kotlin's default-argument constructor takes the arguments, then an int mask in which
            // a set bit selects that parameter's default, then a marker passed as null.
            val constructorRef = this.constructorRef
                ?: PopupActListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@PopupActListModelJsonAdapter.constructorRef = this }
            val localList = list
            constructorRef.newInstance(
                localList,
                total,
                mask0,
                null
            )
        }
    }

    /**
     * Writes values even when they equal the defaults, so every object written back carries both
     * keys.
     */
    override fun toJson(writer: JsonWriter, value: PopupActListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPopupActModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PopupActListModel)"
    }
}
