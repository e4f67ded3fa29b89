/*
 * Converts between JSON and BatchMessageModel, mapping the message_ids array to the sections
 * property. fromJson clears mask bit 0 when the key is present. It then uses the primary
 * constructor, or a cached reflective defaults constructor when the key was absent. toJson always
 * writes the array under message_ids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtils

import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [BatchMessageModel].
 */
@Suppress("unused", "DEPRECATION")
public class BatchMessageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message_ids")

    /**
     * Resolved from Moshi as an IntArray adapter, so message_ids must be a JSON array of numbers
     * that fit in an int.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(),
        "sections")

    @Volatile
    private var constructorRef: Constructor<BatchMessageModel>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(BatchMessageModel)"

    public override fun fromJson(reader: JsonReader): BatchMessageModel {
        var sections: IntArray? = null
        // Only bit 0 is used; it stays set when message_ids is absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws, while a missing key falls back to the default.
                    sections = intArrayAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sections",
                            "message_ids", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffffe.toInt()) {
            // Taken when the mask is 0xfffffffe, that is, when message_ids was read.
            return BatchMessageModel(
                    sections as IntArray
            )
        }
        val localConstructor: Constructor<BatchMessageModel>? = constructorRef
        return if (localConstructor == null) {
            val constructorRef =
                    BatchMessageModel::class.java.getDeclaredConstructor(IntArray::class.java,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // For example, {} keeps the mask at -1, so sections takes its default.
            constructorRef.newInstance(
                    sections,
                    mask,
                    null
            )
        } else {
            localConstructor.newInstance(
                    sections,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BatchMessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_ids")
        intArrayAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
