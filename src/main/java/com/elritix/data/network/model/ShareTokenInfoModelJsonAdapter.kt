/*
 * Reads and writes ShareTokenInfoModel as a JSON object with the single key "url". fromJson clears
 * bit 0 of a mask when "url" is read. If the key was present, it calls the constructor directly.
 * Otherwise it reflectively calls the Kotlin default-arguments constructor, cached in
 * constructorRef, so url becomes "". toJson always writes the "url" key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ShareTokenInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareTokenInfoModel>() {
    @Volatile
    private var constructorRef: Constructor<ShareTokenInfoModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    override fun fromJson(reader: JsonReader): ShareTokenInfoModel {
        reader.beginObject()

        // Only bit 0, which stands for url, is used here.
        var mask: Int = -1

        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than defaulting to "". A repeated "url" key keeps
                    // the last value.
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Compared with 0xfffffffe because only one bit can be cleared. An empty object {} leaves
        // the mask at -1 and takes the reflective branch.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters present, invoke the constructor straight away. As constructor parameters were
            // read from the stream, the null check has already been performed.
            @Suppress("UNCHECKED_CAST")
            ShareTokenInfoModel(
                url = url!!,
            )
        } else {
            // Reflectively invoke the synthetic constructor that takes `int` (+ mask)
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: ShareTokenInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // Bit 0 is still set here, so the null url passed in is replaced by its "" default.
            localConstructor.newInstance(url, mask, /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShareTokenInfoModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The "url" key is always written, even when its value is empty.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareTokenInfoModel)"
}
