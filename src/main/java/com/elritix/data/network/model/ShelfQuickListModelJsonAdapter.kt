/*
 * Converts ShelfQuickListModel to and from JSON under the keys data and total. It uses a
 * List<PopupActModel> adapter built from a parameterized type, plus an Int adapter. fromJson
 * tracks the keys it finds in a mask and calls the primary constructor only when both appear;
 * otherwise it uses a cached reflective defaults constructor. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ShelfQuickListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShelfQuickListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    /**
     * Types.newParameterizedType supplies the generic List type so that Moshi can resolve the
     * element adapter for PopupActModel.
     */
    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PopupActModel::class.java
            ),
            emptySet(),
            "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "total"
        )

    @Volatile
    private var constructorRef: Constructor<ShelfQuickListModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShelfQuickListModel)"
    }

    /**
     * The unchecked cast covers data as List<PopupActModel>, which cannot be verified at runtime
     * because the generic type is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data: List<PopupActModel>? = null
        var total: Int? = 0
        // A bit stays set for every property absent from the JSON, so the defaults constructor fills it in
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null list throws under the name data_, while a missing list leaves
                    // bit 0 set and yields emptyList().
                    data = listOfPopupActModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "total",
                        "total",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"total":5} leaves the mask at 0xfffffffe, so the defaults constructor gets
        // total 5 and substitutes emptyList() for data. For {} the mask stays -1 and both defaults
        // apply.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShelfQuickListModel(
                data as List<PopupActModel>,
                total as Int
            )
        } else {
            // The parameter types mirror the synthetic constructor: the two properties first, then
            // the mask Int and the marker.
            val localConstructor: Constructor<ShelfQuickListModel> = this.constructorRef
                ?: ShelfQuickListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing null for the marker works, since only the marker's type is needed to select
            // the synthetic constructor.
            return localConstructor.newInstance(
                data,
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfPopupActModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

}
