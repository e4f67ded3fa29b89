/*
 * Converts SnsModel to and from a JSON object with the single key sns_platform. fromJson records
 * in a one-bit mask whether the key was read. It builds the model directly when it was, and
 * through a cached synthetic constructor that supplies the default when it was not; other keys are
 * skipped. toJson writes the one string value.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class SnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SnsModel>() {

    @Volatile
    private var constructorRef: Constructor<SnsModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("sns_platform")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "snsPlatform")

    override fun fromJson(reader: JsonReader): SnsModel {
        reader.beginObject()
        var snsPlatform: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is rejected with the JsonUtils.missingProperty error; only an
                    // absent key falls back to the default.
                    snsPlatform = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "snsPlatform",
                        "sns_platform",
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
            // mask0 of -2 means the branch above stored a non-null string, so this cast holds.
            return SnsModel(
                snsPlatform = snsPlatform as String
            )
        } else {
            // Reached only when sns_platform was absent: mask0 is -1, so the null argument is
            // replaced by the declared default.
            val localConstructor: Constructor<SnsModel> =
                this.constructorRef ?: SnsModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(snsPlatform, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SnsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sns_platform")
        stringAdapter.toJson(writer, value.snsPlatform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnsModel)"
}
