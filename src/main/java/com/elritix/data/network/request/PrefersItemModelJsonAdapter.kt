/*
 * Converts PrefersItemModel to and from a JSON object with the keys tag_value and tag_type, both
 * read and written through one shared String adapter. fromJson records which keys it read in a bit
 * mask. When either key is missing, it builds the object through the cached synthetic defaults
 * constructor, so the absent field becomes an empty string. toJson always writes both keys in the
 * same order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PrefersItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag_value",
        "tag_type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagValue"
    )

    @Volatile
    private var constructorRef: Constructor<PrefersItemModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrefersItemModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PrefersItemModel {
        var tagValue: String = ""
        var tagType: String = ""
        // Bit 0 tracks tag_value and bit 1 tracks tag_type; a set bit means that value is still
        // unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default; only an
                    // absent key falls back.
                    tagValue = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagValue", "tag_value", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    tagType = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagType", "tag_type", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is ~3, meaning both keys were seen. An object with only tag_type leaves the mask at
        // -2 with bit 0 set, so tagValue comes out as an empty string.
        if (mask0 == -4) {
            return PrefersItemModel(
                tagValue = tagValue,
                tagType = tagType,
            )
        } else {
            // Properties that were absent take the constructor defaults through the synthetic constructor
            val localConstructor: Constructor<PrefersItemModel> = this.constructorRef
                ?: PrefersItemModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the declared constructor: the two strings, then the
            // mask, then the null marker.
            return localConstructor.newInstance(tagValue, tagType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrefersItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_value")
        this.stringAdapter.toJson(writer, value.tagValue)
        writer.name("tag_type")
        this.stringAdapter.toJson(writer, value.tagType)
        writer.endObject()
    }
}
