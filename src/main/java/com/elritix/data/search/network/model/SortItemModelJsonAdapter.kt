/*
 * Converts SortItemModel to and from JSON with Moshi. Because no property has a default, fromJson
 * needs no bit mask or reflective constructor. It reads id, code and name into nullable locals,
 * skips unknown keys, and after endObject throws if any of the three was never seen. toJson writes
 * all three keys in order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SortItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SortItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "code",
        "name"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Serves both code and name; the "code" label appears only in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): SortItemModel {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null throws unexpectedNull here, while an absent key
                // is caught later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("code", "code", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both id and name are missing, the error reports
        // id. Duplicate keys keep the last value read.
        return SortItemModel(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            code = code ?: throw com.squareup.moshi.internal.Util.missingProperty("code", "code", reader),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortItemModel?) {
        // Null is rejected outright; wrapping the adapter with nullSafe is the way to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SortItemModel").append(')')
    }
}
