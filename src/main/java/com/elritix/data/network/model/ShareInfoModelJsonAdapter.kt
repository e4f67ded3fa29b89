/*
 * Maps ShareInfoModel to and from a JSON object with the keys "content", "img", "link" and
 * "title". fromJson reads each known key through one String adapter and clears that key's bit in a
 * mask. Once every key has been read, it builds the object directly. Otherwise it reflectively
 * calls the Kotlin default-arguments constructor, cached in constructorRef, so that missing fields
 * become "". toJson writes all four fields back in the same order with the same adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ShareInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareInfoModel>() {
    @Volatile
    private var constructorRef: Constructor<ShareInfoModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "content",
            "img",
            "link",
            "title",
        )

    /**
     * Used for all four fields, although it was requested under the name "content".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "content",
        )

    override fun fromJson(reader: JsonReader): ShareInfoModel {
        reader.beginObject()

        // Bits 0 to 3 stand for content, img, link and title, and a bit stays set until its key is
        // read.
        var mask: Int = -1

        var content: String? = null
        var img: String? = null
        var link: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here. Only a missing key leads to the ""
                    // default.
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    img =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "img",
                            "img",
                            reader,
                        )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    link = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "link",
                        "link",
                        reader,
                    )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unrecognised keys are consumed with their values so that the loop stays
                    // aligned with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, an object holding only "img" leaves the mask at 0xfffffffd, so content,
        // link and title take the reflective path and become "".
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the constructor straight away. As constructor parameters were
            // read from the stream, the null check has already been performed.
            @Suppress("UNCHECKED_CAST")
            ShareInfoModel(
                content = content!!,
                img = img!!,
                link = link!!,
                title = title!!,
            )
        } else {
            // Reflectively invoke the synthetic constructor that takes `int` (+ mask)
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: ShareInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // Nulls passed for unread fields are discarded by the constructor, because their mask
            // bits are still set.
            localConstructor.newInstance(content, img, link, title, mask, /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShareInfoModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, so fromJson on this output takes the direct-constructor
        // branch.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("img")
        stringAdapter.toJson(writer, value_.img)

        writer.name("link")
        stringAdapter.toJson(writer, value_.link)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareInfoModel)"
}
