/*
 * Maps ShareContentModel to and from a JSON object with the keys "title", "description", "cover"
 * and "url". One String adapter serves all four fields. fromJson records in a bitmask which keys
 * it saw. If all four appeared, it calls the constructor directly; otherwise it reflectively calls
 * the Kotlin default-arguments constructor, so missing fields get their empty-string defaults.
 * That constructor is looked up once and kept in constructorRef. toJson writes every field back
 * under the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ShareContentModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareContentModel>() {
    @Volatile
    private var constructorRef: Constructor<ShareContentModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "cover",
            "url",
        )

    /**
     * This single String adapter reads and writes all four fields, not only title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): ShareContentModel {
        reader.beginObject()

        // Bits 0 to 3 map to title, description, cover and url, and each set bit marks a key not
        // yet read.
        var mask: Int = -1

        var title: String? = null
        var description: String? = null
        var cover: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the empty-string default.
                    // Only an absent key gets the default.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cover",
                        "cover",
                        reader,
                    )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Keys outside the four options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"title":"A","url":"B"} leaves the mask at 0xfffffff6, with bits 1 and 2
        // set, so the reflective path fills description and cover with "".
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the constructor straight away. As constructor parameters were
            // read from the stream, the null check has already been performed.
            @Suppress("UNCHECKED_CAST")
            ShareContentModel(
                title = title!!, description = description!!, cover = cover!!, url = url!!,
            )
        } else {
            // Reflectively invoke the synthetic constructor that takes `int` (+ mask)
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: ShareContentModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // For each field whose bit is still set, the passed null is replaced by that
            // parameter's default.
            localConstructor.newInstance(title, description, cover, url, mask, /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShareContentModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written regardless of value, so output read back by fromJson clears
        // every bit.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareContentModel)"
}
