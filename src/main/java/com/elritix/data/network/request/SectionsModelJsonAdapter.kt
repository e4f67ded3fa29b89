/*
 * Converts SectionsModel to and from a JSON object with one key, section_ids, holding an int
 * array. fromJson tracks in a one-bit mask whether the key was read. When it was, the model is
 * built directly; when it was not, a cached synthetic constructor applies the default. Other keys
 * are skipped, and toJson writes the array under section_ids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {

    @Volatile
    private var constructorRef: Constructor<SectionsModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("section_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(IntArray::class.java, emptySet(), "sections")

    override fun fromJson(reader: JsonReader): SectionsModel {
        reader.beginObject()
        var sections: IntArray? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected with the JsonUtils.missingProperty error, while
                    // an absent key simply leaves bit 0 set.
                    sections = intArrayAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "sections",
                        "section_ids",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Property read: use the primary constructor, else let the synthetic
        // constructor fill in its default.
        if (mask0 == -2) {
            // mask0 of -2 means the branch above ran, and that branch never leaves sections null,
            // so this cast holds.
            return SectionsModel(
                sections = sections as IntArray
            )
        } else {
            // Reached only when section_ids was absent: mask0 stays -1, so the constructor
            // replaces the null argument with the empty default array.
            val localConstructor: Constructor<SectionsModel> =
                this.constructorRef ?: SectionsModel::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(sections, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SectionsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_ids")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SectionsModel)"
}
