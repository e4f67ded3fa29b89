/*
 * Converts StoreCategoryNewModel to and from JSON using the keys name, group_id, image_url and
 * app_link. fromJson skips unknown keys, throws on a JSON null value, and records each key seen by
 * clearing a bit in mask0. A complete object goes to the primary constructor, and a partial one
 * goes to the reflective default-argument constructor, cached in constructorRef after the first
 * lookup. toJson always writes all four keys, including ones that held defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

public class StoreCategoryNewModelJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<StoreCategoryNewModel>() {
    /**
     * Positions here fix both the selectName index and the mask bit: group_id is index 1 and bit
     * 2, and app_link is index 3 and bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "group_id", "image_url", "app_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "groupId")

    @Volatile
    private var constructorRef: Constructor<StoreCategoryNewModel>? = null

    override fun fromJson(reader: JsonReader): StoreCategoryNewModel {
        // groupId begins at 0, not null, so newInstance can unbox it into the primitive int
        // parameter even when the key was absent.
        var groupId: Int? = 0
        var cover: String? = null
        var appLink: String? = null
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
                    // A repeated group_id overwrites the earlier value, and clearing the already
                    // cleared bit has no further effect.
                    groupId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("groupId", "group_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("cover", "image_url", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("appLink", "app_link", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // For JSON with only name and image_url, mask0 ends as -1 with bits 1 and 4 cleared, which
        // is -6. That differs from -16, so groupId and appLink come from their defaults.
        if (mask0 == -16) {
            // Every property was read, so the primary constructor can be used.
            return StoreCategoryNewModel(
                name = name as String,
                groupId = groupId!!,
                cover = cover as String,
                appLink = appLink as String,
            )
        } else {
            // Some properties are missing; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<StoreCategoryNewModel> = this.constructorRef
                ?: StoreCategoryNewModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Argument order mirrors the declared parameter list: the four properties, then the
            // mask, then null for the marker.
            return localConstructor.newInstance(name, groupId, cover, appLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, model: StoreCategoryNewModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        writer.name("group_id")
        intAdapter.toJson(writer, model.groupId)
        writer.name("image_url")
        stringAdapter.toJson(writer, model.cover)
        writer.name("app_link")
        stringAdapter.toJson(writer, model.appLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryNewModel)"
}
