/*
 * Converts JSON objects to ItemModel values and back with Moshi, using three int fields and two
 * string fields. The constructor builds a key table and looks up one shared adapter per value
 * type. fromJson matches each key to its table index, collects values into nullable locals, and
 * builds the model only after every key has been seen. toJson writes all five keys in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemModel>() {

    /**
     * Key order here fixes the indexes that the when branches in fromJson match on; reordering one
     * without the other would store values into the wrong properties.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>

    init {
        options = JsonReader.Options.of(
            "is_select",
            "section_id",
            "tag_title",
            "tag_type",
            "tag_value"
        )

        val type = Int::class.javaPrimitiveType!!
        val emptySet = emptySet<Annotation>()
        // One int adapter serves isSelect, sectionId and tagType, and one string adapter serves
        // both string fields; the name passed here labels this lookup.
        intAdapter = moshi.adapter(type, emptySet, "isSelect")
        stringAdapter = moshi.adapter(String::class.java, emptySet, "tagTitle")
    }

    override fun fromJson(reader: JsonReader): ItemModel {
        reader.beginObject()
        var isSelect: Int? = null
        var sectionId: Int? = null
        var tagTitle: String? = null
        var tagType: Int? = null
        var tagValue: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. An
        // unlisted key yields -1 and selectName leaves its name unconsumed, so both the name and
        // its value are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isSelect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSelect", "is_select", reader
                )
                1 -> sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sectionId", "section_id", reader
                )
                2 -> tagTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagTitle", "tag_title", reader
                )
                3 -> tagType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagType", "tag_type", reader
                )
                4 -> tagValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagValue", "tag_value", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys are required, and a missing one throws through missingProperty. For
        // example, {"is_select":1} passes isSelect and then fails on section_id.
        return ItemModel(
            isSelect = isSelect ?: throw Util.missingProperty("isSelect", "is_select", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "section_id", reader),
            tagTitle = tagTitle ?: throw Util.missingProperty("tagTitle", "tag_title", reader),
            tagType = tagType ?: throw Util.missingProperty("tagType", "tag_type", reader),
            tagValue = tagValue ?: throw Util.missingProperty("tagValue", "tag_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemModel?) {
        // A null model throws instead of being written as JSON null; callers that need null output
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_select")
        intAdapter.toJson(writer, value.isSelect)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tag_title")
        stringAdapter.toJson(writer, value.tagTitle)
        writer.name("tag_type")
        intAdapter.toJson(writer, value.tagType)
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemModel)"
}
