/*
 * Converts SearchBookModel to and from a JSON object with fifteen snake_case keys, sharing one
 * Moshi adapter per value type among the fields. fromJson reads keys in any order and skips
 * unknown ones. It throws on an explicit null for every field except the cover, and clears the
 * mask bit whose index equals the key's position in options. When all fifteen keys arrived it
 * calls the constructor directly; otherwise it hands the collected values and the mask to a
 * reflectively found defaults constructor, looked up once and cached in constructorRef. toJson
 * writes every key in the same order as options.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import je.JsonUtils
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class SearchBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBookModel>() {

    /**
     * Cached after the first object that lacks a key; volatile so the lookup is visible across
     * threads, and a race only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBookModel>? = null

    /**
     * Order matters: a name's index here is both its when branch and its bit in mask0, and must
     * follow the constructor's parameter order.
     */
    private val options: Options = Options.of(
        "book_id", "section_id", "book_name", "author_name", "book_label", "book_intro",
        "book_words", "book_status", "book_tags", "book_addon_icon", "class_name",
        "subclass_name", "book_cover", "book_score", "total_pv")

    /**
     * Shared by the four Int fields, so book_id, section_id, book_words and book_status all decode
     * the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Typed as nullable because cover may be null; unlike the other fields, its reads are not
     * null-checked.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "bookScore")

    override fun fromJson(reader: JsonReader): SearchBookModel {
        // Int and Float holders start at 0 rather than null because the reflective path unboxes
        // them into primitive parameters, where a null would make newInstance throw; String
        // holders can stay null because the defaults constructor replaces the absent ones.
        var id: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var tags: String? = null
        var bookTag: String? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var bookScore: Float? = 0f
        var totalPv: String? = null
        // A set bit marks a property that was absent and needs its default value.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and its bit is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Option 0 clears bit 0; each later branch clears the bit of its own index, up
                    // to bit 14 for total_pv.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sectionId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    authorName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    wordCount =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    bookTag =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    className =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    subclassName =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // An explicit null is kept and still counts as present, clearing bit 12, so
                    // cover ends up null either way.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    bookScore = floatAdapter.fromJson(reader) ?: throw unexpectedNull("bookScore", "book_score", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is -1 with bits 0 to 14 cleared, meaning every key was seen. For example, a
        // body with only book_id and book_name leaves mask0 at 0xfffffffa, so the reflective path
        // runs and defaults are substituted for the thirteen other properties.
        return if (mask0 == 0xffff8000.toInt()) {
            // Every holder is set here: each string key was assigned and the numbers were seeded
            // with 0, so the casts and !! cannot fail.
            SearchBookModel(
                bookId = id!!,
                sectionId = sectionId!!,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                wordCount = wordCount!!,
                status = status!!,
                tags = tags as String,
                bookTag = bookTag as String,
                className = className as String,
                subclassName = subclassName as String,
                cover = cover,
                bookScore = bookScore!!,
                totalPv = totalPv as String
            )
        } else {
            // Fifteen property types in declaration order, then the int mask and the marker; a
            // change to SearchBookModel's constructor must be mirrored here, or the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<SearchBookModel> = this.constructorRef ?:
            SearchBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, ImageModel::class.java,
                Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@SearchBookModelJsonAdapter.constructorRef = this }
            // Absent strings are passed as null; the set bits in mask0 tell the constructor to use
            // defaults for them, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                sectionId,
                name,
                authorName,
                label,
                intro,
                wordCount,
                status,
                tags,
                bookTag,
                className,
                subclassName,
                cover,
                bookScore,
                totalPv,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in options order, even when a value equals its default, and refuses a null
     * model.
     */
    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"
}
