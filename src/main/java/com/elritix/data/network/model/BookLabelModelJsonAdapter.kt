/*
 * Converts between a JSON object with the keys item and title and a BookLabelModel, as a Moshi
 * adapter. Neither property has a default, so fromJson needs no mask or reflective constructor: it
 * reads both keys, skips unknown ones and checks for presence at the end.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils

class BookLabelModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookLabelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "item", "title"
    )

    /**
     * The parameterized List<ItemModel> type lets Moshi supply a list adapter that delegates each
     * element to the ItemModel adapter.
     */
    private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemModel::class.java
            ),
            emptySet(), "item"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookLabelModel)"
    }

    override fun fromJson(reader: JsonReader): BookLabelModel {
        // A null left after the loop means the key never appeared, because a null JSON value
        // throws at once.
        var item: List<ItemModel>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = listOfItemModelAdapter.fromJson(reader)
                    if (item == null) {
                        throw JsonUtils.unexpectedNull("item", "item", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtils.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is reported only after the whole object has been consumed, so unknown trailing
        // keys do not hide a missing one.
        return BookLabelModel(
            item = item ?: throw JsonUtils.missingProperty("item", "item", reader),
            title = title ?: throw JsonUtils.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
