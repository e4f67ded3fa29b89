/*
 * Converts TopTagModel to and from a JSON object keyed "app_link" and "tag_name". fromJson reads
 * both keys in any order through one string adapter and skips unknown keys. It records in a bit
 * mask which keys were seen, and the mask chooses the direct constructor or a reflective one that
 * defaults missing fields. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class TopTagModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopTagModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "tag_name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLink")

    @Volatile
    private var constructorRef: Constructor<TopTagModel>? = null

    override fun fromJson(reader: JsonReader): TopTagModel {
        // Bit 0 clears when app_link is read and bit 1 when tag_name is read; a bit still set
        // means that field takes its default.
        var mask0 = -1
        reader.beginObject()

        var appLink: String? = null
        var tagName: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    appLink = stringAdapter.fromJson(reader)
                    if (appLink == null) {
                        // A JSON null fails the read instead of falling back to the default.
                        throw JsonUtils.unexpectedNull("appLink", "app_link", reader)
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    tagName = stringAdapter.fromJson(reader)
                    if (tagName == null) {
                        throw JsonUtils.unexpectedNull("tagName", "tag_name", reader)
                    }
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this is true only when both keys
        // appeared. Example: with only "tag_name" present the mask is -3, so appLink becomes an
        // empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TopTagModel(
                appLink = appLink!!,
                tagName = tagName!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TopTagModel> = this.constructorRef ?:
            TopTagModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Kept in the volatile field so that later partial reads skip the reflective
                // lookup.
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                appLink,
                tagName,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: TopTagModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TopTagModel").append(')')
    }
}
