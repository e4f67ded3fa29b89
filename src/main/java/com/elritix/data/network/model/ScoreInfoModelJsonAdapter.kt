/*
 * Converts ScoreInfoModel to and from a JSON object of three integer scores, translation_quality,
 * story_development and story_theme, all read and written through one shared Int adapter. fromJson
 * records in a bitmask which keys appeared. After the object ends, it builds the model directly
 * when all three appeared, or otherwise through a cached reflective constructor that defaults the
 * rest.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("translation_quality", "story_development", "story_theme")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(kotlin.Int::class.java, emptySet(), "translationQuality")

    @Volatile
    private var constructorRef: Constructor<ScoreInfoModel>? = null

    override fun fromJson(reader: JsonReader): ScoreInfoModel {
        var translationQuality: Int? = 0
        var storyDevelopment: Int? = 0
        var storyTheme: Int? = 0
        // Bits 0, 1 and 2 track translation_quality, story_development and story_theme; each read
        // clears its bit, and a repeated key only overwrites the value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    translationQuality = this.intAdapter.fromJson(reader)
                    if (translationQuality == null) {
                        throw Util.unexpectedNull("translationQuality",
                            "translation_quality", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    storyDevelopment = this.intAdapter.fromJson(reader)
                    if (storyDevelopment == null) {
                        throw Util.unexpectedNull("storyDevelopment",
                            "story_development", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    storyTheme = this.intAdapter.fromJson(reader)
                    if (storyTheme == null) {
                        throw Util.unexpectedNull("storyTheme", "story_theme", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits clear, so every score was present; if only story_theme
        // arrives, mask is 0xfffffffb, bits 0 and 1 stay set, and the reflective path defaults
        // those two.
        return if (mask == 0xfffffff8.toInt()) {
            ScoreInfoModel(translationQuality!!, storyDevelopment!!, storyTheme!!)
        } else {
            // The signature is three ints, the mask and the marker type; it is looked up once and
            // kept in constructorRef.
            val localConstructor: Constructor<ScoreInfoModel> = this.constructorRef
                    ?: ScoreInfoModel::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unread scores are passed as their initial 0, but the set mask bits make the
            // constructor take its own defaults for them.
            localConstructor.newInstance(
                translationQuality,
                storyDevelopment,
                storyTheme,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScoreInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translation_quality")
        this.intAdapter.toJson(writer, value.translationQuality)
        writer.name("story_development")
        this.intAdapter.toJson(writer, value.storyDevelopment)
        writer.name("story_theme")
        this.intAdapter.toJson(writer, value.storyTheme)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ScoreInfoModel").append(')')
    }
}
