/*
 * Reads and writes AuthorFollowStatusModel objects with a single optional followStatus key.
 * fromJson clears bit 0x1 when the key appears, rejects an explicit null and skips any other key.
 * A mask of -2 builds the model directly. A mask left at -1 means the key was missing and routes
 * through a reflective defaults constructor cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class AuthorFollowStatusModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorFollowStatusModel>() {
    @Volatile
    private var constructorRef: Constructor<AuthorFollowStatusModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("followStatus")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "followStatus")
    override fun fromJson(reader: JsonReader): AuthorFollowStatusModel {
        reader.beginObject()
        // When the key is absent this false placeholder is not used; the defaults constructor
        // supplies the value.
        var followStatus: Boolean? = false
        // A cleared bit marks that followStatus was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    followStatus = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("followStatus", "followStatus", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with 0x1 cleared, meaning followStatus was read.
        if (mask == -2) {
            return AuthorFollowStatusModel(
                followStatus as Boolean
            )
        }
        // A missing followStatus falls back to the model's default value
        val localConstructor: Constructor<AuthorFollowStatusModel> = this.constructorRef
            ?: AuthorFollowStatusModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Only reached with a mask of -1, so the default replaces the placeholder.
        return localConstructor.newInstance(followStatus, mask, null)
    }

    /**
     * Always writes followStatus, even when it holds the default.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorFollowStatusModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followStatus")
        booleanAdapter.toJson(writer, value_.followStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthorFollowStatusModel)"
    }
}
