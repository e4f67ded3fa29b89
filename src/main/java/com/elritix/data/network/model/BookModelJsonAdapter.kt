/*
 * Converts BookModel objects to and from JSON objects with 32 snake-case keys, using one Moshi
 * adapter per value type. fromJson walks the object key by key and matches each name against
 * options by position. It stores the decoded value in a local and clears that position's bit in a
 * 32-bit mask. When every key was seen, the primary constructor is called directly. Otherwise a
 * defaults constructor is looked up by reflection once, cached in constructorRef, and given the
 * mask so BookModel's own defaults fill the missing properties. toJson writes all 32 keys in the
 * same fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for BookModel, parses and serializes BookModel objects.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * Order is significant: selectName returns a key's position in this list, and fromJson maps
     * position i to property i and mask bit i. Adding or reordering keys means changing the when
     * branches and their bit values together. Keys match exactly as written, including the
     * camel-case isOriginal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "user_id", "book_name", "author_name",
        "book_label", "book_intro", "book_short_intro", "book_tags", "book_update",
        "book_chapters", "last_chapter_id", "last_chapter_code", "last_chapter_title",
        "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe",
        "vote_number", "read_num", "badge_text", "evaluation", "book_cover", "book_score",
        "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class",
        "author_info", "total_pv"
    )
    /**
     * Each adapter is shared by every property of its type, so intAdapter also decodes sectionId,
     * userId, chapterCount and the other Int properties. The string argument is a field name Moshi
     * uses when reporting errors, not a binding to that property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "wholeSubscribe")
    /**
     * The image and author adapters are the only ones whose result is stored without a null check,
     * so cover and author may end up null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * An unknown key is ignored, a repeated key overwrites the earlier value, and an empty object
     * yields a BookModel built entirely from its declared defaults. For each non-nullable
     * property, decoding stops with an exception when the adapter turns its value into null.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        // These starting zeros, false and nulls never reach the result. A local still holding its
        // starting value has its mask bit set, and the defaults constructor replaces it with the
        // declared default.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = 0L
        var chapterCount: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterCode: Int? = 0
        var lastChapterTitle: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = false
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0.0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        // Each cleared bit marks a property read from JSON; the rest take their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's position, or -1 when the name is not in
            // options.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, must be consumed before the loop can read the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for book_id ends decoding with the exception built by
                    // unexpectedNull, which names both the property id and the key book_id. The
                    // same guard protects every non-nullable property below.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
                    // This clears bit 0: -0x2 is ~1, so -1 and -0x2 gives -2 (0xFFFFFFFE). Each
                    // later branch clears bit i with ~(1 shl i); for example, lastChapterId at
                    // position 11 uses -0x801, which is ~0x800.
                    mask = mask and -0x2
                    continue
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and -0x3
                    continue
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
                    mask = mask and -0x5
                    continue
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name", reader)
                    mask = mask and -0x9
                    continue
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("authorName", "author_name", reader)
                    mask = mask and -0x11
                    continue
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("label", "book_label", reader)
                    mask = mask and -0x21
                    continue
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask = mask and -0x41
                    continue
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask = mask and -0x81
                    continue
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("tags", "book_tags", reader)
                    mask = mask and -0x101
                    continue
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("updateTime", "book_update", reader)
                    mask = mask and -0x201
                    continue
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapterCount", "book_chapters", reader)
                    mask = mask and -0x401
                    continue
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask = mask and -0x801
                    continue
                }
                12 -> {
                    lastChapterCode = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                    mask = mask and -0x1001
                    continue
                }
                13 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask = mask and -0x2001
                    continue
                }
                14 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and -0x4001
                    continue
                }
                15 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "book_status", reader)
                    mask = mask and -0x8001
                    continue
                }
                16 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("className", "class_name", reader)
                    mask = mask and -0x10001
                    continue
                }
                17 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and -0x20001
                    continue
                }
                18 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask = mask and -0x40001
                    continue
                }
                19 -> {
                    voteNumber = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("voteNumber", "vote_number", reader)
                    mask = mask and -0x80001
                    continue
                }
                20 -> {
                    readNumber = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("readNumber", "read_num", reader)
                    mask = mask and -0x100001
                    continue
                }
                21 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("badgeText", "badge_text", reader)
                    mask = mask and -0x200001
                    continue
                }
                22 -> {
                    evaluation = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("evaluation", "evaluation", reader)
                    mask = mask and -0x400001
                    continue
                }
                23 -> {
                    // A JSON null for book_cover is kept, and its bit is still cleared, so an
                    // explicit null overrides whatever default BookModel declares for cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and -0x800001
                    continue
                }
                24 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("score", "book_score", reader)
                    mask = mask and -0x1000001
                    continue
                }
                25 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask = mask and -0x2000001
                    continue
                }
                26 -> {
                    createTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("createTime", "book_create_time", reader)
                    mask = mask and -0x4000001
                    continue
                }
                27 -> {
                    copyright = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("copyright", "copyright", reader)
                    mask = mask and -0x8000001
                    continue
                }
                28 -> {
                    isOriginal = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isOriginal", "isOriginal", reader)
                    mask = mask and -0x10000001
                    continue
                }
                29 -> {
                    ageClass = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ageClass", "age_class", reader)
                    mask = mask and -0x20000001
                    continue
                }
                30 -> {
                    // As with cover, a null author_info replaces the declared default rather than
                    // falling back to it.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask = mask and -0x40000001
                    continue
                }
                31 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("totalPv", "total_pv", reader)
                    // Bit 31 is the sign bit, so its clearing mask is written as 0x7fffffff. The
                    // pattern the other branches use would need -0x80000001, which does not fit in
                    // an Int.
                    mask = mask and 0x7fffffff
                    continue
                }
                else -> continue
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for a caller
        // reading an enclosing array or object.
        reader.endObject()

        // Zero means all 32 keys appeared. Every non-nullable local was therefore assigned by a
        // branch that rejects null, so the !! assertions below cannot fail. Example: if only
        // total_pv is absent, bit 31 stays set, mask is Int.MIN_VALUE, and the reflective path is
        // taken.
        if (mask == 0) {
            return BookModel(
                id = id!!,
                sectionId = sectionId!!,
                userId = userId!!,
                name = name!!,
                authorName = authorName!!,
                label = label!!,
                intro = intro!!,
                shortIntro = shortIntro!!,
                tags = tags!!,
                updateTime = updateTime!!,
                chapterCount = chapterCount!!,
                lastChapterId = lastChapterId!!,
                lastChapterCode = lastChapterCode!!,
                lastChapterTitle = lastChapterTitle!!,
                wordCount = wordCount!!,
                status = status!!,
                className = className!!,
                subclassName = subclassName!!,
                wholeSubscribe = wholeSubscribe!!,
                voteNumber = voteNumber!!,
                readNumber = readNumber!!,
                badgeText = badgeText!!,
                evaluation = evaluation!!,
                cover = cover,
                score = score!!,
                bookTag = bookTag!!,
                createTime = createTime!!,
                copyright = copyright!!,
                isOriginal = isOriginal!!,
                ageClass = ageClass!!,
                author = author,
                totalPv = totalPv!!
            )
        } else {
            // Reading the volatile field once into a local keeps the null check and the call below
            // on the same reference. Two threads may both perform the lookup, and each stores a
            // constructor with the same signature.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match BookModel's primary constructor in order and
                // type, followed by the Int mask and the marker class that Kotlin's
                // default-argument constructors take last. If this list drifts from the real
                // constructor, getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = BookModel::class.java.getDeclaredConstructor(
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    java.lang.Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                    String::class.java, Integer.TYPE, Integer.TYPE, String::class.java,
                    String::class.java, java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE,
                    String::class.java, String::class.java, ImageModel::class.java,
                    java.lang.Float.TYPE, String::class.java, java.lang.Long.TYPE, String::class.java,
                    Integer.TYPE, String::class.java, AuthorModel::class.java, String::class.java,
                    Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The constructor applies the declared default for each parameter whose mask bit is
            // still set. For JSON with only book_id and book_name, mask is -1 - 1 - 8 = -10 (bits
            // 0 and 3 cleared), so the other 30 properties come from their defaults. The final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                id, sectionId, userId, name, authorName, label, intro, shortIntro, tags,
                updateTime, chapterCount, lastChapterId, lastChapterCode, lastChapterTitle, wordCount,
                status, className, subclassName, wholeSubscribe, voteNumber, readNumber,
                badgeText, evaluation, cover, score, bookTag, createTime, copyright,
                isOriginal, ageClass, author, totalPv, mask, null
            )
        }
    }

    /**
     * Writes every property, including a null cover or author through their nullable adapters, so
     * the output keys mirror exactly the names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        // A null value is refused here. Callers that must write a null BookModel use the nullSafe
        // wrapper the message names.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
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
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    /**
     * Returned when the adapter is printed; it names the model type it handles.
     */
    override fun toString() = "GeneratedJsonAdapter(BookModel)"
}
