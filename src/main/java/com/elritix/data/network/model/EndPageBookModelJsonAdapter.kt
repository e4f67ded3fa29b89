/*
 * Converts between the JSON object for an EndPageBookModel and the model itself using Moshi.
 * fromJson reads keys in any order through the options table, stores each value in a local and
 * clears one bit of a mask per key. When every key was read, it calls the model's constructor
 * directly; otherwise it passes the values and the mask to a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all 23 keys back in table order. The
 * adapters for Int, String, ImageModel, the chapter list and Float are resolved once when the
 * adapter is built and are shared by both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.network.model.ImageModel
import je.JsonUtils
import je.JsonUtils.unexpectedNull
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor

class EndPageBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageBookModel>() {
    /**
     * The index order here is the contract for fromJson: selectName returns a key's position, and
     * that position picks the when branch and the mask bit (index n clears bit 1 shl n), so adding
     * or moving a key means changing the branches and bits too.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "book_words",
        "book_label",
        "book_status",
        "subclass_id",
        "author_name",
        "book_short_intro",
        "section_id",
        "last_chapter_id",
        "last_chapter_title",
        "book_name",
        "book_addon_icon",
        "book_intro",
        "subclass_name",
        "read_num",
        "book_cover",
        "total_rows",
        "pos_id",
        "continue_chapter_id",
        "badge_text",
        "recommend_text",
        "chapters",
        "book_score",
    )
    /**
     * One primitive Int adapter serves every int key; the third argument only names a field for
     * Moshi's lookup error messages, which is why it reads "bookId" although the adapter is
     * shared.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")
    /**
     * Shared by all string keys; fromJson turns a JSON null from it into an exception at each
     * string key, so no string property of the model is built from a null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * The only adapter whose null result is kept: a JSON null for book_cover is stored and still
     * clears the cover bit, so it replaces whatever default the model declares for cover.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    /**
     * Built from a parameterized MutableList type so each element object goes through Moshi's
     * adapter for EndPageChapterContentModel; a null list is rejected in fromJson.
     */
    private val listOfEndPageChapterContentModelAdapter = moshi.adapter<MutableList<EndPageChapterContentModel>>(
        Types.newParameterizedType(MutableList::class.java, EndPageChapterContentModel::class.java),
        emptySet(),
        "chapters",
    )
    /**
     * Reads book_score; a JSON null is rejected the same way as for the int keys.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    @Volatile
    private var constructorRef: Constructor<EndPageBookModel>? = null

    /**
     * Consumes exactly one JSON object. The locals start at 0, 0f or null as placeholders; only
     * values whose mask bit gets cleared reach the model as read, and on the reflective path the
     * rest are replaced by constructor defaults.
     */
    override fun fromJson(reader: JsonReader): EndPageBookModel {
        var bookId: Int = 0
        var wordCount: Int = 0
        var label: String? = null
        var status: Int = 0
        var subclassId: Int = 0
        var authorName: String? = null
        var shortIntro: String? = null
        var sectionId: Int = 0
        var lastChapterId: Int = 0
        var lastChapterTitle: String? = null
        var bookName: String? = null
        var bookAddonIcon: String? = null
        var intro: String? = null
        var subclassName: String? = null
        var readNumber: Int = 0
        var cover: ImageModel? = null
        var totalRows: Int = 0
        var posId: Int = 0
        var continueChapterId: Int = 0
        var badgeText: String? = null
        var recommendText: String? = null
        var chapters: MutableList<EndPageChapterContentModel>? = null
        var score: Float = 0f
        // -1 has all 32 bits set, meaning no key has been read yet. A repeated key overwrites its
        // local and clears the same bit again, so the last value wins.
        var mask = 0 + -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra keys do not fail the
                    // parse and are not kept.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The ?: throw turns a JSON null into the exception built by unexpectedNull
                    // from the property name and the JSON key; every key except book_cover follows
                    // this pattern.
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "book_label", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "book_status", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    subclassId = intAdapter.fromJson(reader) ?: throw unexpectedNull("subclassId", "subclass_id", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    lastChapterTitle =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    // The model calls this property name, so the error uses "name" even though the
                    // local is bookName.
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name", reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    bookAddonIcon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("readNumber", "read_num", reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    totalRows = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalRows", "total_rows", reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    posId = intAdapter.fromJson(reader) ?: throw unexpectedNull("posId", "pos_id", reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    continueChapterId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("continueChapterId", "continue_chapter_id", reader)
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText", "badge_text", reader)
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    recommendText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("recommendText", "recommend_text", reader)
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    chapters = listOfEndPageChapterContentModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapters", "chapters", reader)
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    score = floatAdapter.fromJson(reader) ?: throw unexpectedNull("score", "book_score", reader)
                    mask = mask and 0x400000.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Clearing all 23 key bits leaves only bits 23 to 31 set, which is 0xff800000 as an Int.
        // Example: {"book_id":1,"book_name":"A"} leaves -1 and ~0x1 and ~0x400 = 0xfffffbfe, so it
        // takes the reflective branch. The as String casts below hold because every string branch
        // throws on null.
        if (mask == 0xff800000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EndPageBookModel(
                bookId = bookId,
                wordCount = wordCount,
                label = label as String,
                status = status,
                subclassId = subclassId,
                authorName = authorName as String,
                shortIntro = shortIntro as String,
                sectionId = sectionId,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle as String,
                name = bookName as String,
                bookAddonIcon = bookAddonIcon as String,
                intro = intro as String,
                subclassName = subclassName as String,
                readNumber = readNumber,
                cover = cover,
                totalRows = totalRows,
                posId = posId,
                continueChapterId = continueChapterId,
                badgeText = badgeText as String,
                recommendText = recommendText as String,
                chapters = chapters as MutableList<EndPageChapterContentModel>,
                score = score,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EndPageBookModel> = this@EndPageBookModelJsonAdapter.constructorRef
                ?: (EndPageBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, // bookId: Int
                    Int::class.javaPrimitiveType, // wordCount: Int
                    String::class.java, // label: String
                    Int::class.javaPrimitiveType, // status: Int
                    Int::class.javaPrimitiveType, // subclassId: Int
                    String::class.java, // authorName: String
                    String::class.java, // shortIntro: String
                    Int::class.javaPrimitiveType, // sectionId: Int
                    Int::class.javaPrimitiveType, // lastChapterId: Int
                    String::class.java, // lastChapterTitle: String
                    String::class.java, // bookName: String
                    String::class.java, // bookAddonIcon: String
                    String::class.java, // intro: String
                    String::class.java, // subclassName: String
                    Int::class.javaPrimitiveType, // readNumber: Int
                    ImageModel::class.java, // cover: ImageModel?
                    Int::class.javaPrimitiveType, // totalRows: Int
                    Int::class.javaPrimitiveType, // posId: Int
                    Int::class.javaPrimitiveType, // continueChapterId: Int
                    String::class.java, // badgeText: String
                    String::class.java, // recommendText: String
                    List::class.java, // chapters: MutableList<EndPageChapterContentModel>
                    Float::class.javaPrimitiveType, // score: Float
                    Int::class.javaPrimitiveType, // mask: Int
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER, // constructor marker
                ).also { this@EndPageBookModelJsonAdapter.constructorRef = it })
            // The lookup above has to match the JVM signature exactly: chapters is given as List
            // because MutableList erases to java.util.List, and Int and Float must be the
            // primitive types. The mask comes after the 23 values and null fills the marker slot.
            // In Kotlin's defaults constructor, a set bit makes that parameter take its declared
            // default, so the placeholder values for absent keys are ignored. Bits 23 and higher
            // refer to no parameter.
            return localConstructor.newInstance(
                bookId,
                wordCount,
                label,
                status,
                subclassId,
                authorName,
                shortIntro,
                sectionId,
                lastChapterId,
                lastChapterTitle,
                bookName,
                bookAddonIcon,
                intro,
                subclassName,
                readNumber,
                cover,
                totalRows,
                posId,
                continueChapterId,
                badgeText,
                recommendText,
                chapters,
                score,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every key, even when a property holds the model's default, so the output always has
     * the full set of keys in options order.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EndPageBookModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // Writes the int value, then the name of the next field
        JsonFieldWriter.writeIntThenName(value.bookId, intAdapter, writer, "book_words")
        // Name/value pairs are split across calls: this writes wordCount and then the book_label
        // name, so the next call supplies label's value. Moving or removing one call shifts every
        // later value onto the wrong key.
        JsonFieldWriter.writeIntThenName(value.wordCount, intAdapter, writer, "book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_status")
        JsonFieldWriter.writeIntThenName(value.status, intAdapter, writer, "subclass_id")
        JsonFieldWriter.writeIntThenName(value.subclassId, intAdapter, writer, "author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("section_id")
        JsonFieldWriter.writeIntThenName(value.sectionId, intAdapter, writer, "last_chapter_id")
        JsonFieldWriter.writeIntThenName(value.lastChapterId, intAdapter, writer, "last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("read_num")
        // The read_num call names book_cover, so the cover comes next, and a null cover goes
        // straight to the nullable adapter.
        JsonFieldWriter.writeIntThenName(value.readNumber, intAdapter, writer, "book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("total_rows")
        JsonFieldWriter.writeIntThenName(value.totalRows, intAdapter, writer, "pos_id")
        JsonFieldWriter.writeIntThenName(value.posId, intAdapter, writer, "continue_chapter_id")
        JsonFieldWriter.writeIntThenName(value.continueChapterId, intAdapter, writer, "badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("recommend_text")
        stringAdapter.toJson(writer, value.recommendText)
        writer.name("chapters")
        // toMutableList builds a new list that fits the adapter's declared MutableList type;
        // value.chapters itself is not changed by writing.
        listOfEndPageChapterContentModelAdapter.toJson(writer, value.chapters.toMutableList())
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    /**
     * Fixed text that identifies the adapter when it is printed; it shows no field data.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EndPageBookModel)"
}
