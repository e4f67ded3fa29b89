/*
 * Reads and writes SimpleBookCatalogModel as a JSON object with "data" and "total" keys. fromJson
 * clears one mask bit per key it reads, with bit 0 for data and bit 1 for total. If both keys were
 * read, it calls the primary constructor. Otherwise it passes the partial values and the mask to
 * the reflective default-argument constructor, which is cached after first use. Unknown keys are
 * skipped, and explicit nulls throw.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import java.lang.reflect.Constructor

class SimpleBookCatalogModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimpleBookCatalogModel>() {

    private val options =
        JsonReader.Options.of("data", "total")

    private val listOfSimpleChapterModelAdapter =
        moshi.adapter<List<SimpleChapterModel>>(
            Types.newParameterizedType(
                List::class.java,
                SimpleChapterModel::class.java
            ), setOf(), "data"
        )

    /**
     * Resolved once here and reused for every read and write of "total".
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, setOf(), "total")

    @Volatile
    private var constructorRef: Constructor<SimpleBookCatalogModel>? = null

    override fun fromJson(reader: JsonReader): SimpleBookCatalogModel {
        var chapters0: List<SimpleChapterModel>? = null
        // Starts at 0 rather than null. If the key is absent, the mask bit still selects the
        // default, so this value is not used.
        var total1: Int? = 0
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chapters0 = listOfSimpleChapterModelAdapter.fromJson(reader)
                    if (chapters0 == null) {
                        throw JsonUtils.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total1 = intAdapter.fromJson(reader)
                    if (total1 == null) {
                        throw JsonUtils.unexpectedNull("total", "total", reader)
                    }
                    // Clears bit 1. With both keys read, the mask is 0xfffffffe & 0xfffffffd =
                    // 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"data":[]} leaves the mask at 0xfffffffe, so it goes to the else branch, where
        // set bit 1 makes total default to 0.
        return if (mask0 == 0xfffffffc.toInt()) {
            SimpleBookCatalogModel(
                chapters0 as List<SimpleChapterModel>, total1!!
            )
        } else {
            val localConstructor = this.constructorRef ?: SimpleBookCatalogModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments must match the parameter list above in order: the fields, then the mask,
            // then the marker slot.
            localConstructor.newInstance(
                chapters0,
                total1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SimpleBookCatalogModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfSimpleChapterModelAdapter.toJson(writer, value.data)
        writer.name("total")
        // Both keys are always written, even when the values equal their defaults.
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleBookCatalogModel)"
}
