/*
 * Converts between JSON objects and BookModel with Moshi, mapping 32 JSON keys onto BookModel
 * properties. fromJson walks the object once. It matches each key to an index in options, reads
 * the value with the adapter for that property's type, and clears that index's bit in a 32-bit
 * mask of absent properties. After the object closes, a zero mask means every key was present, so
 * the primary constructor is called directly. Otherwise the Kotlin default-arguments constructor
 * is found by reflection, cached in constructorRef, and given the mask so absent properties take
 * their declared defaults. toJson writes all 32 keys back in the same order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import util.JsonUtils
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "LocalVariableName", "ArrayInDataClass", "RemoveExplicitTypeArguments", "LongMethod")
public class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * The position of each key here is the index selectName returns, and fromJson uses that index
     * both as its branch and as the mask bit it clears, so inserting or reordering a key shifts
     * every later branch and bit. Keys do not always match property names: book_addon_icon fills
     * bookTag and author_info fills author.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "user_id", "book_name",
            "author_name", "book_label", "book_intro", "book_short_intro", "book_tags",
            "book_update", "book_chapters", "last_chapter_id", "last_chapter_code",
            "last_chapter_title", "book_words", "book_status", "class_name", "subclass_name",
            "whole_subscribe", "vote_number", "read_num", "badge_text", "evaluation", "book_cover",
            "book_score", "book_addon_icon", "book_create_time", "copyright", "isOriginal",
            "age_class", "author_info", "total_pv")

    /**
     * Resolved once per adapter instance and shared by every property of the same type, so
     * intAdapter serves id, sectionId, chapterCount and the other Int properties alike despite its
     * "id" label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "updateTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "wholeSubscribe")

    /**
     * Typed as nullable, unlike the other adapters, because cover and author are the only
     * properties fromJson lets stay null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
            moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "score")

    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
            moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * Reads one JSON object and builds a BookModel; the reader must be positioned at the start of
     * an object, since beginObject is called first.
     */
    override fun fromJson(reader: JsonReader): BookModel = reader.run {
        // These initial values are placeholders: if a key never appears its mask bit stays set and
        // the value passed for it is ignored in favour of BookModel's declared default, and if
        // every key appears each is overwritten before use.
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
        var score: Float? = 0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        // -1 has all 32 bits set, one per option index, meaning every property is still absent;
        // each matched key clears bit n for option index n, and all 32 bits of this one Int are in
        // use.
        var _mask0 = -1

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null here makes the adapter return null, and the elvis throws the
                    // exception from JsonUtils.unexpectedNull, naming both the property and the
                    // JSON key; the same holds for every non-nullable branch.
                    id = intAdapter.fromJson(this)
                            ?: throw JsonUtils.unexpectedNull("id", "book_id", this)
                    // Clears bit 0. For example, an object with only book_id and book_name leaves
                    // -1 and 0xfffffffe and 0xfffffff7 = 0xfffffff6, so the defaults path is
                    // taken. A repeated key reads again, keeping the last value, and clearing an
                    // already clear bit changes nothing.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(this)
                            ?: throw JsonUtils.unexpectedNull("sectionId", "section_id", this)
                    // Each branch's constant is the inverse of 1 shl n for its option index n,
                    // here 0xfffffffd for index 1; the pattern repeats through index 31.
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("userId", "user_id",
                            this)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("name", "book_name",
                            this)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("authorName",
                            "author_name", this)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    label = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("label", "book_label",
                            this)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    intro = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("intro", "book_intro",
                            this)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("shortIntro",
                            "book_short_intro", this)
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    tags = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("tags", "book_tags",
                            this)
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("updateTime",
                            "book_update", this)
                    _mask0 = _mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("chapterCount",
                            "book_chapters", this)
                    _mask0 = _mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("lastChapterId",
                            "last_chapter_id", this)
                    _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lastChapterCode = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("lastChapterCode",
                            "last_chapter_code", this)
                    _mask0 = _mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    lastChapterTitle = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("lastChapterTitle",
                            "last_chapter_title", this)
                    _mask0 = _mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    wordCount = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("wordCount", "book_words",
                            this)
                    _mask0 = _mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    status = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("status", "book_status",
                            this)
                    _mask0 = _mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    className = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("className",
                            "class_name", this)
                    _mask0 = _mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    subclassName = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("subclassName",
                            "subclass_name", this)
                    _mask0 = _mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    wholeSubscribe = booleanAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("wholeSubscribe",
                            "whole_subscribe", this)
                    _mask0 = _mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    voteNumber = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("voteNumber",
                            "vote_number", this)
                    _mask0 = _mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    readNumber = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("readNumber", "read_num",
                            this)
                    _mask0 = _mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    badgeText = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("badgeText",
                            "badge_text", this)
                    _mask0 = _mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    evaluation = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("evaluation",
                            "evaluation", this)
                    _mask0 = _mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // No null check here: a JSON null is stored and still clears bit 23, so an
                    // explicit null replaces whatever default BookModel declares for cover.
                    cover = nullableImageModelAdapter.fromJson(this)
                    _mask0 = _mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    score = floatAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("score", "book_score",
                            this)
                    _mask0 = _mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    bookTag = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("bookTag",
                            "book_addon_icon", this)
                    _mask0 = _mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    createTime = longAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("createTime",
                            "book_create_time", this)
                    _mask0 = _mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    copyright = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("copyright",
                            "copyright", this)
                    _mask0 = _mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    isOriginal = intAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("isOriginal",
                            "isOriginal", this)
                    _mask0 = _mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    ageClass = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("ageClass",
                            "age_class", this)
                    _mask0 = _mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    // As with cover, null is accepted and clears bit 30, overriding the declared
                    // default for author.
                    author = nullableAuthorModelAdapter.fromJson(this)
                    _mask0 = _mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    totalPv = stringAdapter.fromJson(this) ?: throw JsonUtils.unexpectedNull("totalPv", "total_pv",
                            this)
                    // 0x7fffffff clears the sign bit, bit 31, the last one this single mask can
                    // track.
                    _mask0 = _mask0 and 0x7fffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Keys not in options make selectName return -1; skipName then skipValue drop
                    // the name and its whole value, nested objects included, so unknown fields
                    // never fail the parse.
                    skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter.
        endObject()
        // Zero means all 32 keys were read, so no defaults are needed and the ordinary constructor
        // is called without reflection.
        if (_mask0 == 0) {
            // The casts cannot fail here: a zero mask means each non-nullable local was assigned
            // through a branch that throws on null, while cover and author pass through unchanged.
            return BookModel(
                    id = id as Int,
                    sectionId = sectionId as Int,
                    userId = userId as Int,
                    name = name as String,
                    authorName = authorName as String,
                    label = label as String,
                    intro = intro as String,
                    shortIntro = shortIntro as String,
                    tags = tags as String,
                    updateTime = updateTime as Long,
                    chapterCount = chapterCount as Int,
                    lastChapterId = lastChapterId as Int,
                    lastChapterCode = lastChapterCode as Int,
                    lastChapterTitle = lastChapterTitle as String,
                    wordCount = wordCount as Int,
                    status = status as Int,
                    className = className as String,
                    subclassName = subclassName as String,
                    wholeSubscribe = wholeSubscribe as Boolean,
                    voteNumber = voteNumber as Int,
                    readNumber = readNumber as Int,
                    badgeText = badgeText as String,
                    evaluation = evaluation as String,
                    cover = cover,
                    score = score as Float,
                    bookTag = bookTag as String,
                    createTime = createTime as Long,
                    copyright = copyright as String,
                    isOriginal = isOriginal as Int,
                    ageClass = ageClass as String,
                    author = author,
                    totalPv = totalPv as String
            )
        } else {
            // The parameter types must match BookModel's constructor exactly: the 32 property
            // types in its parameter order, then an Int mask and DefaultConstructorMarker.
            // Int::class.java and the other primitive classes resolve to JVM primitives, and any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<BookModel> =
                    this@BookModelJsonAdapter.constructorRef
                            ?: BookModel::class.java.getDeclaredConstructor(Int::class.java, 
                            Int::class.java, Int::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Long::class.java, Int::class.java, Int::class.java,
                            Int::class.java, String::class.java, Int::class.java,
                            Int::class.java, String::class.java, String::class.java,
                            Boolean::class.java, Int::class.java, Int::class.java,
                            String::class.java, String::class.java, ImageModel::class.java, 
                            Float::class.java, String::class.java, Long::class.java,
                            String::class.java, Int::class.java, String::class.java,
                            AuthorModel::class.java, String::class.java, Int::class.java, 
                            DefaultConstructorMarker::class.java).also {
                                // Caches the lookup so later objects with missing keys skip
                                // reflection.
                                this@BookModelJsonAdapter.constructorRef = it }
            // Arguments follow the same order; the mask tells the constructor which ones to
            // replace with defaults, and the trailing null fills the DefaultConstructorMarker
            // slot. Reflection unboxes the locals for primitive parameters, so placeholders like 0
            // must stay non-null.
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
                    lastChapterCode,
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
                    totalPv,
                    _mask0,
                    null
            )
        }
    }

    /**
     * Writes the 32 keys in options order, each through the same adapter fromJson uses for it, so
     * key names stay in step between reading and writing.
     */
    override fun toJson(writer: JsonWriter, value: BookModel?) {
        // A null BookModel is rejected rather than written as a JSON null; nullable use needs the
        // wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
     * Capacity 40 covers the 31 characters of GeneratedJsonAdapter(BookModel), so the builder
     * never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BookModel").append(')')
    }
}
