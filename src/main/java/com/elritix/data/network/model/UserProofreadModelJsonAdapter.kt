/*
 * Converts between UserProofreadModel and a JSON object whose only known key is result, using
 * Moshi's Boolean adapter. fromJson records in a one-bit mask whether result was seen, then calls
 * either the primary constructor or a cached defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonUtils

class UserProofreadModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserProofreadModel>() {
    /**
     * Defaults constructor, stored the first time an object lacks result and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<UserProofreadModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "access"
    )

    override fun fromJson(reader: JsonReader): UserProofreadModel {
        reader.beginObject()
        var access: Boolean? = false
        // A set bit marks a parameter not yet read, so its default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A result value that the adapter turns into null raises an error naming
                    // access and result instead of using false.
                    access = booleanAdapter.fromJson(reader) ?: throw
                            JsonUtils.missingProperty("access", "result", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Other keys are consumed whole, so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked: 0xfffffffe means result was read, while -1 means it never
        // appeared.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserProofreadModel(
                access as Boolean
            )
        } else {
            val localConstructor: Constructor<UserProofreadModel> = this.constructorRef
                ?: UserProofreadModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With bit 0 still set, the constructor uses the declared default in place of the
            // placeholder false; null fills the marker parameter.
            return localConstructor.newInstance(access, mask0, null)
        }
    }

    /**
     * Always writes result; a null model throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, _value: UserProofreadModel?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, _value.access)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserProofreadModel" + ")"
    }
}
