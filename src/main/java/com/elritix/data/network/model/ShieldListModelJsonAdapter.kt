/*
 * Converts ShieldListModel to and from a JSON object whose only known key is "shield_list", and
 * hands the array to a Moshi list adapter. fromJson records in a bit mask whether the key was
 * seen. It then builds the model with the normal constructor, or, when the key is absent, with
 * Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import java.lang.reflect.Constructor

class ShieldListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldListModel>() {

    private val options = JsonReader.Options.of("shield_list")

    private val listOfShieldChapterListModelAdapter =
        moshi.adapter<List<ShieldChapterListModel>>(
            Types.newParameterizedType(
                List::class.java,
                ShieldChapterListModel::class.java
            ), setOf(), "shieldList"
        )

    /**
     * Volatile so a constructor looked up on one thread is visible to others. Two racing threads
     * may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ShieldListModel>? = null

    override fun fromJson(reader: JsonReader): ShieldListModel {
        var shieldList0: List<ShieldChapterListModel>? = null
        // All bits start set. Bit 0 is cleared only after a non-null "shield_list" value has been
        // read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shieldList0 = listOfShieldChapterListModelAdapter.fromJson(reader)
                    if (shieldList0 == null) {
                        // An explicit JSON null fails here rather than falling back to the
                        // default.
                        throw JsonUtils.unexpectedNull("shieldList", "shield_list", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when bit 0 was cleared, so the list is non-null and the cast holds.
        return if (mask0 == 0xfffffffe.toInt()) {
            ShieldListModel(
                shieldList0 as List<ShieldChapterListModel>
            )
        } else {
            // Reached when the key is missing. For "{}" the mask stays -1, and the set bit 0 tells
            // the constructor to ignore the null list and use its default.
            val localConstructor = this.constructorRef ?: ShieldListModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                shieldList0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShieldListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shield_list")
        listOfShieldChapterListModelAdapter.toJson(writer, value.shieldList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShieldListModel)"
}
