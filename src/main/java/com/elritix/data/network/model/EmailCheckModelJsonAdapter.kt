/*
 * Converts between JSON objects and EmailCheckModel through a single exists key, read and written
 * with one Boolean adapter. fromJson walks every key, keeps only exists, and skips any other name
 * together with its value. A missing key leaves exists false, while an explicit null throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailCheckModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmailCheckModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "exists")

    override fun fromJson(reader: JsonReader): EmailCheckModel {
        reader.beginObject()
        var exists: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> exists = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("exists", "exists", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmailCheckModel(
            exists = exists ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailCheckModel?) {
        // A null model is rejected instead of being written as JSON null, so nullable uses need
        // the nullSafe() wrapper.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, value.exists)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailCheckModel)"
}
