/*
 * Converts AuthorModel values to and from JSON objects with Moshi, mapping five snake_case keys to
 * the model's properties. fromJson reads the keys in any order through the options table and
 * records each property it sets as a cleared bit in mask0. When all five keys were present it
 * calls the plain constructor; otherwise it calls a cached reflective constructor that receives
 * the mask. toJson always writes all five keys in a fixed order, reusing the same string and int
 * adapters.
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
class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
    /**
     * The index of each name here is what selectName returns, and it must match both the when
     * branches and the bit positions cleared in fromJson.
     */
    private val options: Options = Options.of(
            "author_avatar", "author_name", "user_id", "fans_number",
            "author_home_link")

    /**
     * One String adapter serves author_avatar, author_name and author_home_link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "authorAvatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * Filled on the first incomplete object and reused afterwards; volatile so other threads see
     * the cached Constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthorModel)"

    override fun fromJson(reader: JsonReader): AuthorModel {
        // -1 has every bit set; bit i is cleared when options index i is read, so the five low
        // bits record which properties arrived.
        var mask0 = -1
        var authorAvatar: String? = null
        var authorName: String? = null
        // The ints start at 0 rather than null because the reflective path passes them into
        // primitive int parameters, where newInstance rejects null; a set mask bit tells the
        // constructor to ignore that placeholder.
        var userId: Int? = 0
        var fansNumber: Int? = 0
        var authorHomeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a key throws, naming the property and the key, instead of
                    // falling back to a default.
                    authorAvatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "authorAvatar", "author_avatar", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "authorName", "author_name", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                            "user_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("fansNumber",
                            "fans_number", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "authorHomeLink", "author_home_link", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xffffffe0.toInt()) {
            // The !! checks cannot fail here because the mask shows every variable was assigned a
            // non-null value.
            AuthorModel(authorAvatar!!, authorName!!, userId!!, fansNumber!!, authorHomeLink!!)
        } else {
            // The signature looked up is the five property types, then an int mask and the marker
            // type, as in Kotlin's synthetic constructor for default arguments; a set mask bit
            // makes it use the default for that argument.
            val localConstructor: Constructor<AuthorModel> = constructorRef ?:
            AuthorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(authorAvatar, authorName, userId, fansNumber,
                    authorHomeLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        // Throws IllegalArgumentException for a null value instead of writing a JSON null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("fans_number")
        intAdapter.toJson(writer, value.fansNumber)
        writer.name("author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
