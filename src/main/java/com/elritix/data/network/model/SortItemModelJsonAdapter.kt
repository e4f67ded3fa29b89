/*
 * Reads and writes SortItemModel with the required keys "id", "code" and "name". Because the class
 * has no defaults, fromJson needs no mask or reflection. A null local after the loop marks a key
 * that never appeared, and it is reported as a missing property. An explicit JSON null is rejected
 * during the loop as an unexpected null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils

class SortItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SortItemModel>() {

    private val options = JsonReader.Options.of("id", "code", "name")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, setOf(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "code")

    override fun fromJson(reader: JsonReader): SortItemModel {
        // Null means "not yet seen". A read value can never be null here, because null reads
        // throw.
        var id0: Int? = null
        var code1: String? = null
        var name2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> id0 = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> code1 = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                // Reuses the String adapter resolved for "code", since both fields are plain
                // strings.
                2 -> name2 = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                -1 -> {
                    // Unknown keys are consumed with their values, so the loop stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked in declaration order, so an object missing both id and name reports id first.
        return SortItemModel(
            id = id0 ?: throw JsonUtils.missingProperty("id", "id", reader),
            code = code1 ?: throw JsonUtils.missingProperty("code", "code", reader),
            name = name2 ?: throw JsonUtils.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortItemModel?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(SortItemModel)"
}
