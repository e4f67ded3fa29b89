/*
 * Converts StoreCategoryModel to and from JSON, mapping the keys name, target_class_id, image_url
 * and class_type onto name, id, cover and type. fromJson clears one mask bit per key found. When
 * all four keys appear it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection, looked up once and kept in constructorRef.
 * toJson writes all four keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

public class StoreCategoryModelJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<StoreCategoryModel>() {
    /**
     * Index n in this list corresponds to bit 1 shl n in mask0, so name is bit 1 and class_type is
     * bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "target_class_id", "image_url", "class_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    /**
     * Caches the reflective lookup. Concurrent first calls may each fetch and store it, with
     * equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryModel>? = null

    override fun fromJson(reader: JsonReader): StoreCategoryModel {
        // type starts at 0 because the synthetic constructor's int parameter cannot receive null
        // through newInstance.
        var type: Int? = 0
        var id: String? = null
        var cover: String? = null
        var name: String? = null
        // Each property that is read clears its bit; set bits mark properties left at their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "target_class_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("cover", "image_url", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type", "class_type", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, with all four low bits cleared. Given only name and class_type, mask0
        // is -1 with bits 1 and 8 cleared, which is -10, so id and cover fall back to their ""
        // defaults via reflection.
        if (mask0 == -16) {
            // Every property was read, so the primary constructor can be used.
            return StoreCategoryModel(
                name = name as String,
                id = id as String,
                cover = cover as String,
                type = type!!,
            )
        } else {
            // Some properties are missing; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<StoreCategoryModel> = this.constructorRef
                ?: StoreCategoryModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 goes in the Int slot after the four properties and null in the marker slot,
            // matching the parameter list looked up above.
            return localConstructor.newInstance(name, id, cover, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, model: StoreCategoryModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        writer.name("target_class_id")
        stringAdapter.toJson(writer, model.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, model.cover)
        writer.name("class_type")
        intAdapter.toJson(writer, model.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryModel)"
}
