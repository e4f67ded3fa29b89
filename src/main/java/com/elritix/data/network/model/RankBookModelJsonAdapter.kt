/*
 * Converts RankBookModel to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object key by key and matches each name against a fixed option list. It decodes each value
 * with one of four type adapters built once in the constructor and holds it in a nullable local.
 * Once the object closes, any local still null falls back to the data class defaults. An explicit
 * JSON null is rejected for every key except book_cover, and toJson writes all fifteen keys in one
 * fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel

public class RankBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RankBookModel>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it, so reordering or inserting a name shifts every later branch onto the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "book_name",
        "book_words",
        "read_num",
        "book_status",
        "book_intro",
        "class_name",
        "book_cover",
        "subclass_name",
        "book_tags",
        "book_short_intro",
        "author_name",
        "book_score",
        "total_pv",
    )

    /**
     * Each value type gets one adapter, reused for every field of that type; the int adapter
     * labelled bookId also decodes sectionId, wordCount, readNum and bookStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "score")

    /**
     * Locals start as null so an absent key can be told apart from a present one, and a repeated
     * key overwrites the earlier value, so the last one wins. Example: {"book_id": 7, "extra":
     * true} gives bookId 7, skips extra, and leaves bookStatus at 1 and totalPv at "0".
     */
    override fun fromJson(reader: JsonReader): RankBookModel {
        var bookId: Int? = null
        var sectionId: Int? = null
        var name: String? = null
        var wordCount: Int? = null
        var readNum: Int? = null
        var bookStatus: Int? = null
        var intro: String? = null
        var category: String? = null
        var bookCover: ImageModel? = null
        var subCategory: String? = null
        var bookTags: String? = null
        var shortIntro: String? = null
        var authorName: String? = null
        var score: Double? = null
        var totalPv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here with the JsonDataException from
                // unexpectedNull, which names both the property and the JSON key; only an absent
                // key gets a default.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                1 -> sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name", reader)
                3 -> wordCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount", "book_words", reader)
                4 -> readNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("readNum", "read_num", reader)
                5 -> bookStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookStatus", "book_status", reader)
                6 -> intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro", reader)
                7 -> category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "class_name", reader)
                // The cover is the only nullable property, so a JSON null is kept as null instead
                // of being rejected.
                8 -> bookCover = nullableImageModelAdapter.fromJson(reader)
                9 -> subCategory =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("subCategory", "subclass_name", reader)

                10 -> bookTags =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookTags", "book_tags", reader)

                11 -> shortIntro =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortIntro", "book_short_intro", reader)

                12 -> authorName =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName", "author_name", reader)

                13 -> score = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("score", "book_score", reader)
                14 -> totalPv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    // selectName gives -1 for a key not in options and leaves that name unread, so
                    // both the name and its whole value, nested objects included, must be consumed
                    // or the loop would read the value as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields take the model's default values.
        return RankBookModel(
            bookId = bookId ?: 0,
            sectionId = sectionId ?: 0,
            name = name ?: "",
            wordCount = wordCount ?: 0,
            readNum = readNum ?: 0,
            bookStatus = bookStatus ?: 1,
            intro = intro ?: "",
            category = category ?: "",
            bookCover = bookCover,
            subCategory = subCategory ?: "",
            bookTags = bookTags ?: "",
            shortIntro = shortIntro ?: "",
            authorName = authorName ?: "",
            score = score ?: 0.0,
            totalPv = totalPv ?: "0",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RankBookModel?,
    ) {
        // Null models are refused instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles that case before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Default values are written too, so a model read from a sparse object comes back out with
        // all fifteen keys, in the same order as the options list.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.category)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subCategory)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.bookTags)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankBookModel)"
}
