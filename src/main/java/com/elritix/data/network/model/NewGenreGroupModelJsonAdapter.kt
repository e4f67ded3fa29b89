/*
 * Converts NewGenreGroupModel to and from a JSON object with item and title keys. Item elements
 * are decoded through the adapter the Moshi instance supplies for List<NewGenreItemModel>.
 * fromJson records which keys arrived in a bitmask and, if either is missing, builds the object
 * through the cached reflective defaults constructor so the data class supplies the empty default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class NewGenreGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreGroupModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

    private val listOfNewGenreItemModelAdapter: JsonAdapter<List<NewGenreItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NewGenreItemModel::class.java), emptySet(), "item"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    @Volatile
    private var constructorRef: Constructor<NewGenreGroupModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreGroupModel {
        var item: List<NewGenreItemModel>? = null
        var title: String? = null
        // Bit 0 tracks item and bit 1 title; reading both gives 0xfffffffc. Example: only title
        // read leaves 0xfffffffd, so bit 0 makes the constructor use emptyList().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for item throws rather than becoming an empty list.
                    item = listOfNewGenreItemModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "item", "item", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NewGenreGroupModel(item as List<NewGenreItemModel>, title as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    NewGenreGroupModel::class.java.getDeclaredConstructor(
                        List::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Argument order must match the getDeclaredConstructor types: list, string, mask, then
            // the null marker.
            localConstructor.newInstance(
                item,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreGroupModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written unconditionally, so a missing item in the input becomes an
        // explicit empty array on output.
        writer.beginObject()
        writer.name("item")
        listOfNewGenreItemModelAdapter.toJson(writer, value_.item)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreGroupModel)"
}
