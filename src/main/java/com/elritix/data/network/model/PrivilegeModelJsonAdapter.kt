/*
 * Reads and writes PrivilegeModel as a JSON object with keys image_url, name and intro, all
 * handled by one String adapter. fromJson clears one bit of mask0 per key read. It then calls the
 * primary constructor when all three keys arrived, or a reflected default-argument constructor,
 * cached in constructorRef, when any are missing. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class PrivilegeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrivilegeModel>() {
    /**
     * Index order 0, 1, 2 must match the when branches and the mask bits 0x01, 0x02 and 0x04.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "intro")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<PrivilegeModel>? = null

    override fun fromJson(reader: JsonReader): PrivilegeModel {
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        var imageUrl: String? = null
        var name: String? = null
        var intro: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than being replaced by the empty-string default.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "image_url", reader
                    )
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intro", "intro", reader
                    )
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed.
        return if (mask0 == -8) {
            // -8 is -1 with bits 0 to 2 cleared, so all three keys were read and the casts hold.
            PrivilegeModel(
                imageUrl = imageUrl as String,
                name = name as String,
                intro = intro as String
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<PrivilegeModel> = constructorRef ?:
            PrivilegeModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in mask0 select defaults. With only name present, mask0 is -1 with bit 1
            // cleared, which is -3, so imageUrl and intro take their declared defaults and the
            // nulls passed for them are ignored.
            localConstructor.newInstance(imageUrl, name, intro, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivilegeModel?) {
        // Null input throws; wrap with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrivilegeModel)"
    }
}
