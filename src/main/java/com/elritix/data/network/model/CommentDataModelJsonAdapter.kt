/*
 * Reads and writes CommentDataModel as a JSON object with the single key comment_id. fromJson
 * records in bit 0 of a mask whether the key appeared. If it did, fromJson calls the primary
 * constructor; otherwise it passes the mask to a reflected defaults constructor cached in
 * constructorRef, so the declared default applies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "commentId")

    @Volatile
    private var constructorRef: Constructor<CommentDataModel>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(CommentDataModel)"

    override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null
        var mask00 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    commentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentId", "comment_id", reader)
                    mask00 = mask00 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // With bit 0 cleared the mask is 0xFFFFFFFE. An empty object {} leaves it at -1 and takes
        // the reflective path.
        reader.endObject()
        // Every defaulted property was read: call the primary constructor directly.
        return if (mask00 == 0xFFFFFFFE.toInt()) {
            CommentDataModel(commentId as String)
        }
        else {
            val localConstructor: Constructor<CommentDataModel> = this.constructorRef ?:
                CommentDataModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // When the key is absent, commentId is still null here; the set bit 0 makes the
            // constructor ignore it and use the default.
            localConstructor.newInstance(
                commentId,
                mask00,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentDataModel?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("comment_id")
        stringAdapter.toJson(writer, value_.commentId)
        endObject()
    }
}
