/*
 * Turns a JSON object with snake_case keys such as book_id and author_info into a BookModel, and
 * writes one back with the same thirty keys. fromJson matches each key against a fixed name table
 * and reads its value with a per-type Moshi adapter shared by all properties of that type. It
 * stores the value in a local and clears that property's bit in an int mask. Once the object
 * closes, the mask decides between calling the BookModel constructor directly and calling Kotlin's
 * default-argument constructor through reflection, which is looked up once and cached in a
 * volatile field. toJson writes the properties in the same order as the name table.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import json.JsonUtils

class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * Caches the reflective default-argument constructor, found the first time an object lacks
     * some keys; volatile so other threads see the stored reference. Two threads racing here may
     * both look it up, and each gets an equivalent constructor, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * The position of each name here is the index selectName returns and the when branch in
     * fromJson handles, and branch n clears bit 1 shl n of the mask. Inserting or reordering a
     * name means changing the branches, the mask bits, the all-present constant and the reflective
     * parameter list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_id",
            "section_id",
            "user_id",
            "book_name",
            "author_name",
            "book_label",
            "book_intro",
            "book_short_intro",
            "book_tags",
            "book_update",
            "book_chapters",
            "last_chapter_id",
            "last_chapter_title",
            "book_words",
            "book_status",
            "class_name",
            "subclass_name",
            "whole_subscribe",
            "vote_number",
            "read_num",
            "badge_text",
            "evaluation",
            "book_cover",
            "book_score",
            "book_addon_icon",
            "book_create_time",
            "copyright",
            "isOriginal",
            "age_class",
            "author_info"
        )
    /**
     * One adapter per value type is shared by every property of that type, so intAdapter reads
     * book_id, book_chapters, vote_number and the other Int fields; the third argument names a
     * field for Moshi's lookup and does not decide which key is read.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "wholeSubscribe")
    /**
     * fromJson stores whatever this adapter returns for book_cover, null included, while results
     * from the non-nullable adapters are checked for null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    /**
     * Reads one object: unknown keys are skipped, and a JSON null for any non-nullable property
     * fails through JsonUtils.unexpectedNull. A key that repeats overwrites the earlier value.
     * Properties missing from the object are left to BookModel's defaults, not to the zero and
     * null starting values below.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        // These starting values only fill argument slots: on the reflective path each slot whose
        // mask bit is still set is replaced by the constructor's default, and on the direct path
        // every slot has been overwritten by a read.
        var id = 0
        var sectionId = 0
        var userId = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime = 0L
        var chapterCount = 0
        var lastChapterId = 0
        var lastChapterTitle: String? = null
        var wordCount = 0
        var status = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe = false
        var voteNumber = 0
        var readNumber = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score = 0f
        var bookTag: String? = null
        var createTime = 0L
        var copyright: String? = null
        var isOriginal = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        // One bit per property; a cleared bit means the property was read from the JSON
        var mask0 = -1

        // beginObject fails if the next token is not the start of an object, so arrays or
        // primitives never reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 when the
            // key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so the name is skipped first and then
                    // its value, whatever its shape, leaving the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The ?: throw turns a JSON null into an error for a non-nullable property,
                    // and the bit is cleared only after a value was read, so the mask never
                    // records a property whose read failed.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("id", "book_id", reader)
                    // 0x1.inv() is all ones except bit 0, so and-ing clears only book_id's bit;
                    // for example -1 becomes -2 (0xFFFFFFFE).
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    label = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // book_update and book_create_time are the only keys read with the Long
                    // adapter; the other numeric keys go through the Int adapter, except
                    // book_score, which uses the Float adapter.
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("updateTime", "book_update", reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    chapterCount = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    // whole_subscribe must be a JSON boolean; the Boolean adapter does not accept
                    // a number such as 0 or 1 in its place.
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("voteNumber", "vote_number", reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    evaluation = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("evaluation", "evaluation", reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    // No null check here: an explicit null clears bit 22 and passes null to the
                    // constructor, while a missing book_cover leaves the bit set so the default
                    // applies instead.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    score = floatAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    // The key book_addon_icon fills the property bookTag, not book_tags, which
                    // fills tags; keep the two straight when changing either.
                    bookTag = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("createTime", "book_create_time", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    copyright = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("copyright", "copyright", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                27 -> {
                    isOriginal = intAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }

                28 -> {
                    ageClass = stringAdapter.fromJson(reader) ?: throw JsonUtils
                        .unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    // As with book_cover, author_info may be null. Bit 29 is the highest property
                    // bit, so bits 30 and 31 stay set throughout.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
            }
        }
        // endObject consumes the closing brace and runs only once hasNext reports no more keys.
        reader.endObject()
        // 0xc0000000 is a Long literal, so toInt gives -1073741824, the mask with only bits 30 and
        // 31 left set; equality means all thirty keys were read. For example, an object holding
        // only book_id and book_name ends with mask0 0xFFFFFFF6, which fails this test and takes
        // the reflective path.
        if (mask0 == 0xc0000000.toInt()) {
            // Each String local is non-null here because each was assigned from a null-checked
            // read, so the as String casts cannot fail; cover and author stay nullable.
            return BookModel(
                id = id,
                sectionId = sectionId,
                userId = userId,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                shortIntro = shortIntro as String,
                tags = tags as String,
                updateTime = updateTime,
                chapterCount = chapterCount,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle as String,
                wordCount = wordCount,
                status = status,
                className = className as String,
                subclassName = subclassName as String,
                wholeSubscribe = wholeSubscribe,
                voteNumber = voteNumber,
                readNumber = readNumber,
                badgeText = badgeText as String,
                evaluation = evaluation as String,
                cover = cover,
                score = score,
                bookTag = bookTag as String,
                createTime = createTime,
                copyright = copyright as String,
                isOriginal = isOriginal,
                ageClass = ageClass as String,
                author = author
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply
            val localConstructor: Constructor<BookModel> = this.constructorRef
                ?: BookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    AuthorModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types listed above in order. Next comes mask0, whose
            // set bits tell Kotlin's default-argument constructor which parameters to replace with
            // defaults, and last a null for the marker slot. Bits 30 and 31 match no parameter.
            // Primitive locals are boxed into the varargs and unboxed by reflection.
            return localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                authorName,
                label,
                intro,
                shortIntro,
                tags,
                updateTime,
                chapterCount,
                lastChapterId,
                lastChapterTitle,
                wordCount,
                status,
                className,
                subclassName,
                wholeSubscribe,
                voteNumber,
                readNumber,
                badgeText,
                evaluation,
                cover,
                score,
                bookTag,
                createTime,
                copyright,
                isOriginal,
                ageClass,
                author,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every one of the thirty keys in options order. The nullable cover and author are
     * passed to their adapters unchanged, so how a null is written depends on those adapters and
     * the writer.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        // A null BookModel is rejected with the message shown; an adapter wrapped with nullSafe()
        // writes JSON null itself before calling this method.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.endObject()
    }

    /**
     * Names the adapter and BookModel wherever the adapter is printed, such as in logs or error
     * messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BookModel" + ")"
    }
}
