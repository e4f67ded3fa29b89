/*
 * Reads and writes AvatarDataModel as a JSON object with the single key avatar_url. fromJson notes
 * in mask0 whether that key was seen. When it was, fromJson calls the one-argument constructor;
 * when it was not, it calls a cached reflective constructor that lets the property take its
 * declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class AvatarDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarDataModel>() {
    private val options: Options = Options.of("avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "avatarUrl")

    /**
     * Cached after the first object that lacks avatar_url; volatile so the lookup result is
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AvatarDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AvatarDataModel)"

    override fun fromJson(reader: JsonReader): AvatarDataModel {
        // Bit 0 is cleared once avatar_url is read; all other bits stay set.
        var mask0 = -1
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatarUrl",
                            "avatar_url", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            AvatarDataModel(avatarUrl!!)
        } else {
            val localConstructor: Constructor<AvatarDataModel> = constructorRef ?:
            AvatarDataModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // avatarUrl is null here, and the still-set bit 0 tells the constructor to ignore it.
            localConstructor.newInstance(avatarUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AvatarDataModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }
}
