/*
 * Converts AuthorModel to and from JSON by matching the five snake_case keys to their properties.
 * fromJson reads an object key by key and fills nullable locals. It rejects explicit JSON nulls,
 * fills absent keys with defaults and skips unknown keys. toJson writes the fields in a fixed
 * order and requires a non-null value.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonwriter.JsonFieldWriter

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
    /**
     * The option indices 0 to 4 are the branch numbers that selectName returns in fromJson, so
     * this order and the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_avatar",
        "author_name", "user_id", "fans_number", "author_home_link")

    /**
     * A single String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "authorAvatar")

    /**
     * A single Int adapter serves both userId and fansNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "userId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AuthorModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthorModel {
        // A null local means the key was never seen, which is different from a key whose value is
        // JSON null; that case throws inside the loop.
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int? = null
        var fansNumber: Int? = null
        var authorHomeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"user_id":7,"extra":1} sets userId to 7, skips "extra", and leaves
            // both names and the link empty and fansNumber 0.
            when (reader.selectName(options)) {
                0 -> authorAvatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                1 -> authorName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorName", "author_name", reader)
                2 -> userId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                3 -> fansNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fansNumber", "fans_number", reader)
                4 -> authorHomeLink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys get the same defaults as the AuthorModel constructor.
        return AuthorModel(
            authorAvatar = authorAvatar ?: "",
            authorName = authorName ?: "",
            userId = userId ?: 0,
            fansNumber = fansNumber ?: 0,
            authorHomeLink = authorHomeLink ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        // A null value cannot be written here, and the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        // JsonFieldWriter.write takes the int value, the int adapter, the writer and the name of
        // the field after it, rather than this code calling writer.name for fans_number and
        // author_home_link.
        JsonFieldWriter.write(value.userId, intAdapter, writer, "fans_number")
        JsonFieldWriter.write(value.fansNumber, intAdapter, writer, "author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
