/*
 * Converts CheckerModel to and from a JSON object with a single "exists" key. fromJson walks the
 * object's names and records in a bit mask which properties it read. It then builds the model
 * through the primary constructor, or, when a property was absent, through the Kotlin
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * always writes the one key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor
import java.util.Objects

class CheckerModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckerModel>() {
    /**
     * selectName returns the index of a matched name in this list, or -1 for any other name, which
     * is then skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "exists")

    @Volatile
    private var constructorRef: Constructor<CheckerModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckerModel)"

    override fun fromJson(reader: JsonReader): CheckerModel {
        var exists: Boolean? = false
        // Starts with every bit set, and bit 0 is cleared once "exists" is read. So
        // {"exists":true} gives 0xFFFFFFFE, while {} leaves -1 and takes the default value false.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    exists = booleanAdapter.fromJson(reader)
                    if (exists == null) {
                        throw JsonUtils.unexpectedNull("exists", "exists", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; with all bits cleared no defaults are needed
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            CheckerModel(
                exists = exists!!
            )
        } else {
            val localConstructor: Constructor<CheckerModel> = constructorRef ?:
                CheckerModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(exists, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckerModel?) {
        val nonNullValue: CheckerModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, nonNullValue.exists)
        writer.endObject()
    }
}
