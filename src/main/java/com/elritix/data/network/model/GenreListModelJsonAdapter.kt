/*
 * Converts between a JSON object and GenreListModel with Moshi. Known keys are matched by index
 * and read through a String adapter for name and image_url and an Int adapter for target_class_id
 * and class_type. Each read is marked in a bit mask, and unknown keys are skipped. A full object
 * uses the primary constructor, a partial one uses the cached reflective defaults constructor, and
 * toJson writes all four keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils
import java.lang.reflect.Constructor

class GenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<GenreListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "target_class_id",
            "class_type",
            "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * target_class_id is read as an Int here, unlike GenreModel where the same key maps to a
     * String, so the two models expect different JSON value types for it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "targetClassId")

    @Volatile
    private var constructorRef: Constructor<GenreListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GenreListModel)"

    override fun fromJson(reader: JsonReader): GenreListModel {
        var name: String? = null
        var targetClassId: Int? = 0
        var classType: Int? = 0
        var imageUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and both the name and its whole
            // value, nested or not, must then be skipped to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    targetClassId = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("targetClassId", "target_class_id", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    classType = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("classType", "class_type", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("imageUrl", "image_url", reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared. With only name present the mask is -2, so the
        // defaults constructor sets targetClassId and classType to 0 and imageUrl to an empty
        // string.
        return if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            GenreListModel(name as String, targetClassId as Int, classType as Int, imageUrl as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: GenreListModel::class
                    .java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(name, targetClassId, classType, imageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GenreListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("target_class_id")
        intAdapter.toJson(writer, value.targetClassId)
        writer.name("class_type")
        intAdapter.toJson(writer, value.classType)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
