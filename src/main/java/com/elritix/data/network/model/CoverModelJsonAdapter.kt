/*
 * Reads and writes CoverModel as a JSON object with a single vert key. fromJson clears mask bit 0
 * when vert appears and then uses the plain constructor. If vert was absent, it uses a cached
 * reflective default-argument constructor, so vert becomes empty. toJson always writes vert.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CoverModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vert")

    @Volatile
    private var constructorRef: Constructor<CoverModel>? = null

    override fun fromJson(reader: JsonReader): CoverModel {
        var vert: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null vert fails with an exception instead of becoming empty.
                    vert = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vert",
                        "vert", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, the state after vert was read; {} leaves the
        // mask at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CoverModel(
                vert = vert as String
            )
        } else {
            val localConstructor: Constructor<CoverModel> =
                this.constructorRef ?:
                        CoverModel::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                vert,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CoverModel?) {
        // Requires a non-null value; wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoverModel)"
    }
}
