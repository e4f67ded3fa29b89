/*
 * Reads and writes ImageModel as a JSON object with the single key vert. If vert is read, the
 * primary constructor is used; if it is missing, a cached reflected constructor applies the
 * empty-string default.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "vert")

    @Volatile
    private var constructorRef: Constructor<ImageModel>? = null

    override fun fromJson(reader: JsonReader): ImageModel {
        // vert starts as null. If the key never appears, that null reaches the defaults
        // constructor with bit 0 set, so the parameter is replaced by its default of an empty
        // string.
        var vert: String? = null
        // One bit per field; a cleared bit means the field was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vert = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vert", "vert",  reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one field, only bit 0 can clear, giving 0xfffffffe. An empty object {} keeps mask0
        // at -1 and falls through to the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // Every field was read, so the primary constructor is used
            return ImageModel(
                vert as String)
        }
        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<ImageModel> = this.constructorRef
            ?: ImageModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // constructorRef is filled on the first miss and reused after that; the final null is the
        // marker argument.
        return localConstructor.newInstance(vert, mask0, null)
    }

    /**
     * A null model throws, so callers who want null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageModel)"
}
