/*
 * Converts PrefersModel to and from a JSON object with the keys select_type, section and select.
 * No property has a default, so fromJson tracks presence with nullable locals instead of a mask
 * and calls the constructor directly. It throws for any missing key once the object is closed. The
 * select list is decoded and encoded element by element through the adapter Moshi supplies for
 * PrefersItemModel.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "select_type",
        "section",
        "select",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "selectType"
    )

    /**
     * Built from the parameterized type List<PrefersItemModel>, so Moshi's list adapter delegates
     * each element to the PrefersItemModel adapter.
     */
    private val listOfPrefersItemModelAdapter: JsonAdapter<List<PrefersItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrefersItemModel::class.java
            ),
            emptySet(),
            "select"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrefersModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PrefersModel {
        // Null here means the key has not been read yet. A JSON null value is rejected earlier by
        // unexpectedNull, so it cannot be confused with an absent key.
        var selectType: Int? = null
        var section: Int? = null
        var select: List<PrefersItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> selectType = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectType", "select_type", reader)

                1 -> section = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("section", "section", reader)

                2 -> select = this.listOfPrefersItemModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("select", "select", reader)

                -1 -> {
                    // Unknown keys are skipped whole, including any nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object that lacks both section and
        // select reports section.
        return PrefersModel(
            selectType = selectType ?: throw Util.missingProperty(
                "selectType",
                "select_type",
                reader
            ),
            section = section ?: throw Util.missingProperty("section", "section", reader),
            select = select ?: throw Util.missingProperty("select", "select", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("select_type")
        this.intAdapter.toJson(writer, value.selectType)
        writer.name("section")
        this.intAdapter.toJson(writer, value.section)
        writer.name("select")
        this.listOfPrefersItemModelAdapter.toJson(writer, value.select)
        writer.endObject()
    }
}
