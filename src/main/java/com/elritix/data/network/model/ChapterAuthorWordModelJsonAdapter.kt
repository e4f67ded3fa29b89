/*
 * Converts ChapterAuthorWordModel to and from a JSON object whose keys id, author_name,
 * author_avatar and chapter_note fill chapterId, authorName, authorAvatar and authorWord. fromJson
 * reads the keys in any order into locals and records in a bit mask which keys appeared. It then
 * calls either the plain constructor or a cached reflective one that applies the model's declared
 * defaults for absent keys. toJson writes the four keys back in that fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterAuthorWordModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterAuthorWordModel>() {
    /**
     * Each name's position in this list is the index selectName returns, and it must match the
     * when branches in fromJson, so reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author_name",
        "author_avatar", "chapter_note")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "chapterId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "authorName")

    /**
     * fromJson fills this lazily; concurrent first calls may each look the constructor up, the
     * last write is kept, and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterAuthorWordModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChapterAuthorWordModel)"

    override fun fromJson(reader: JsonReader): ChapterAuthorWordModel {
        var chapterId = 0
        var authorName = ""
        var authorAvatar = ""
        var authorWord = ""
        // All 32 bits start set, and each key read clears its own bit (id 1, author_name 2,
        // author_avatar 4, chapter_note 8); a repeated key overwrites the local and clears the
        // same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to a default, because the
                    // property is non-null.
                    chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapterId", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorName", "author_name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    authorAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorAvatar", "author_avatar", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    authorWord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorWord", "chapter_note", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The low four bits are clear only when all four keys were seen. Example: JSON with just
        // id and author_name leaves mask0 at 0xfffffffc, so the else branch runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            ChapterAuthorWordModel(chapterId, authorName, authorAvatar, authorWord)
        } else {
            val localConstructor: Constructor<ChapterAuthorWordModel> =
                this.constructorRef
                    ?: ChapterAuthorWordModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bits of mask0 tell the constructor which arguments to replace with declared
            // defaults, so the empty placeholders passed for absent keys are ignored; the trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                chapterId,
                authorName,
                authorAvatar,
                authorWord,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterAuthorWordModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.chapterId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value_.authorAvatar)
        writer.name("chapter_note")
        stringAdapter.toJson(writer, value_.authorWord)
        writer.endObject()
    }
}
