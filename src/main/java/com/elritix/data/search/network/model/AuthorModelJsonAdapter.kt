/*
 * Converts AuthorModel to and from a JSON object with five snake_case keys, using one String
 * adapter for the three text fields and one Int adapter for the two numbers. fromJson rejects a
 * JSON null on any key and tracks in a mask which keys were present. It uses the primary
 * constructor only when all five keys appeared; otherwise it calls the reflective default-argument
 * constructor cached in constructorRef, so absent fields get AuthorModel's declared defaults.
 * toJson always writes all five fields in declaration order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonwriter.JsonFieldWriter
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class AuthorModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<AuthorModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(

        "author_avatar", "author_name", "user_id", "fans_number",

        "author_home_link"

    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(

        String::class.java, emptySet(), "authorAvatar"

    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(

        Int::class.java, emptySet(), "userId"

    )

    @Volatile

    private var constructorRef: Constructor<AuthorModel>? = null

    override fun fromJson(

        reader: JsonReader

    ): AuthorModel {

        var authorAvatar: String? = null

        var authorName: String? = null

        // userId and fansNumber start at 0, not null, because they go to primitive int constructor
        // parameters even when absent, and reflection cannot pass null there.
        var userId: Int? = 0

        var fansNumber: Int? = 0

        var authorHomeLink: String? = null

        // Bits 0 to 4 follow the options order, and each is cleared once its key is read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                0 -> {

                    authorAvatar = this.stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "authorAvatar", "author_avatar", reader

                    )

                    mask = mask and 1.inv()

                }

                1 -> {

                    authorName = this.stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "authorName", "author_name", reader

                    )

                    mask = mask and 2.inv()

                }

                2 -> {

                    // A JSON null here, as for every key in this adapter, throws instead of
                    // falling back to the default.
                    userId = this.intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "userId", "user_id", reader

                    )

                    mask = mask and 4.inv()

                }

                3 -> {

                    fansNumber = this.intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "fansNumber", "fans_number", reader

                    )

                    mask = mask and 8.inv()

                }

                4 -> {

                    authorHomeLink = this.stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(

                        "authorHomeLink", "author_home_link", reader

                    )

                    mask = mask and 16.inv()

                }

                -1 -> {

                    // Unknown keys are consumed, both name and value, so the loop can move on to
                    // the next key.
                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // Example: {"author_name":"A","user_id":7} clears bits 1 and 2, giving -7. Bits 0, 3 and 4
        // remain set, so the result has authorAvatar "", fansNumber 0 and authorHomeLink "".
        return if (mask == -32) {

            AuthorModel(

                authorAvatar = authorAvatar as String,

                authorName = authorName as String,

                userId = userId as Int,

                fansNumber = fansNumber as Int,

                authorHomeLink = authorHomeLink as String

            )

        } else {

            // The parameters are the five fields, the int mask and the marker type; concurrent
            // first calls may each look this up and store an equal constructor.
            val localConstructor = this.constructorRef ?: AuthorModel::class.java.getDeclaredConstructor(

                String::class.java,

                String::class.java,

                Int::class.java,

                Int::class.java,

                String::class.java,

                Int::class.javaPrimitiveType,

                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER

            ).also { this.constructorRef = it }

            localConstructor.newInstance(

                authorAvatar, authorName, userId, fansNumber, authorHomeLink, mask, null

            )

        }

    }

    override fun toJson(

        writer: JsonWriter, value_: AuthorModel?

    ) {

        if (value_ == null) {

            throw NullPointerException(

                "value_ was null! Wrap in .nullSafe() to write nullable values."

            )

        }

        writer.beginObject()

        writer.name("author_avatar")

        this.stringAdapter.toJson(writer, value_.authorAvatar)

        writer.name("author_name")

        this.stringAdapter.toJson(writer, value_.authorName)

        writer.name("user_id")

        // The next key names, fans_number and author_home_link, are passed only to these calls; no
        // writer.name call precedes the values that follow.
        JsonFieldWriter.writeValue(value_.userId, this.intAdapter, writer, "fans_number")

        JsonFieldWriter.writeValue(value_.fansNumber, this.intAdapter, writer, "author_home_link")

        this.stringAdapter.toJson(writer, value_.authorHomeLink)

        writer.endObject()

    }

    override fun toString(): String = buildString(40) {

        append("GeneratedJsonAdapter(AuthorModel)")

    }

}
