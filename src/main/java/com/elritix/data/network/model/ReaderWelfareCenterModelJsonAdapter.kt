/*
 * Converts between ReaderWelfareCenterModel and a JSON object with one key, share_unlock, whose
 * nested value is handled by the adapter Moshi resolves for ReaderWelfareModel. fromJson walks the
 * object once and requires the key to be present and non-null. toJson always writes that single
 * key and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils.missingProperty
import jsonutil.JsonUtils.unexpectedNull

class ReaderWelfareCenterModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReaderWelfareCenterModel>() {
    /**
     * selectName returns 0 for share_unlock and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("share_unlock")

    /**
     * The field name passed here is only used by Moshi when it reports errors.
     */
    private val readerWelfareModelAdapter: JsonAdapter<ReaderWelfareModel> =
        moshi.adapter(ReaderWelfareModel::class.java, emptySet(), "shareSwitch")

    override fun fromJson(reader: JsonReader): ReaderWelfareCenterModel {
        reader.beginObject()
        // Starts as null and has no default, so an object without share_unlock makes the return
        // step throw missingProperty.
        var shareSwitch: ReaderWelfareModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated share_unlock key is read again and the last value wins, while a JSON
                // null throws unexpectedNull.
                0 -> shareSwitch = readerWelfareModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shareSwitch", "share_unlock", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReaderWelfareCenterModel(
            shareSwitch = shareSwitch ?: throw missingProperty(
                "shareSwitch",
                "share_unlock",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareCenterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("share_unlock")
        // The nested adapter writes the model's shareSwitch as the value of share_unlock.
        readerWelfareModelAdapter.toJson(writer, value.shareSwitch)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReaderWelfareCenterModel")
        append(')')
    }
}
