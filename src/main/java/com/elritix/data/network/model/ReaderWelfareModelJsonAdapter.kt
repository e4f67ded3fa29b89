/*
 * Reads and writes ReaderWelfareModel as a JSON object with deep_link and is_open keys, using
 * Moshi's String and primitive Boolean adapters. fromJson records in a bitmask which keys
 * appeared. When both keys appeared it calls the plain constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, so missing keys take the data class defaults. That reflective
 * constructor is looked up on first need and cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class ReaderWelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderWelfareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link", "is_open")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOpen")

    /**
     * Set after the first lookup and marked volatile, so other threads see the cached constructor.
     * Threads racing to fill it each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReaderWelfareModel>? = null

    override fun fromJson(reader: JsonReader): ReaderWelfareModel {
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, which cannot take null.
        var isOpen: Boolean? = false
        reader.beginObject()
        var deepLink: String? = null
        // Bit 0 stands for deep_link and bit 1 for is_open, and a set bit means the key was not
        // seen, so its default must be used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("deepLink", "deep_link", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isOpen", "is_open", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has every bit set except 0 and 1, so both keys were read and both locals hold parsed
        // values.
        if (mask0 == -4) {
            return ReaderWelfareModel(deepLink!!, isOpen!!)
        }
        // The parameter list is the two fields, then the Int mask, then the marker type, which is
        // the shape Kotlin gives its defaults constructor.
        val localConstructor: Constructor<ReaderWelfareModel> =
            this.constructorRef ?: ReaderWelfareModel::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Example: JSON with only deep_link leaves mask0 at -2, so bit 1 is still set and the
        // constructor ignores the passed isOpen and uses false. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            deepLink,
            isOpen,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("is_open")
        // Both keys are always written, even when they hold their default values.
        booleanAdapter.toJson(writer, value.isOpen)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReaderWelfareModel")
        append(')')
    }
}
