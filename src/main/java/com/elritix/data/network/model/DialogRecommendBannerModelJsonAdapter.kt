/*
 * Reads and writes DialogRecommendBannerModel as a JSON object with the keys url, title and
 * image_url, all through one String adapter. fromJson clears one mask bit per key found and builds
 * the object directly when all three were present. Otherwise it passes the mask to a cached
 * reflective constructor, so the missing properties take their empty-string defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DialogRecommendBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendBannerModel>() {

    /**
     * Indices must match the when branches: url 0, title 1, image_url 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "title", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<DialogRecommendBannerModel>? = null

    override fun fromJson(reader: JsonReader): DialogRecommendBannerModel {
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        var imageUrl: String? = null
        // All bits start set; url clears 1, title 2 and image_url 4, so -8 means all three keys
        // were read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    // A JSON null throws rather than falling back to the empty default; only an
                    // absent key gets the default.
                    url = fromJson ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    title = fromJson ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    imageUrl = fromJson ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // All fields present: call the primary constructor directly
        return if (mask == -8) {
            DialogRecommendBannerModel(
                url as String,
                title as String,
                imageUrl as String
            )
        } else {
            // Missing fields: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<DialogRecommendBannerModel> = constructorRef ?: DialogRecommendBannerModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Signature is the three Strings, the int mask and the marker, in constructor
                // order.
                constructorRef = it
            }

            // Example: {"url":"a"} leaves mask -2, with bits 1 and 2 still set, so title and
            // imageUrl become "" and the null placeholders passed for them are ignored.
            localConstructor.newInstance(url, title, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendBannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys every time, even when a value equals its empty default.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendBannerModel)"
}
