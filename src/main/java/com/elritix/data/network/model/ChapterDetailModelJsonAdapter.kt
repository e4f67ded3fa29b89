/*
 * Maps ChapterDetailModel to and from a JSON object of ten keys, storing utime in hash and reading
 * prev_chapter and next_chapter as nested chapters through an adapter for the same type taken from
 * the same Moshi instance. fromJson gathers values into locals plus a presence bit mask. It then
 * builds the model directly when all ten keys appeared, and otherwise through a cached reflective
 * constructor that applies the declared defaults. toJson always emits all ten keys in one fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterDetailModel>() {
    /**
     * A name's position here is the index selectName returns, which ties it to the matching branch
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "vip", "prev_chapter",
        "next_chapter", "content", "utime", "chapter_code", "like_num", "user_like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * This adapter is typed nullable, so a neighbour chapter that reads as null is stored as null
     * instead of raising unexpectedNull as the other fields do.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "prevChapter")

    /**
     * fromJson caches this lazily; concurrent first calls may each look the constructor up, and
     * either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDetailModel)"

    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        var chapterId = 0
        var chapterName = ""
        var vip = 0
        var prevChapter: ChapterDetailModel? = null
        var nextChapter: ChapterDetailModel? = null
        var content = ""
        var updateTime = 0
        var chapterCode = 0
        var likeNum = 0
        var userLike = 0
        // Bit n stands for key n in options, from 0x1 for id to 0x200 for user_like, and reading a
        // key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    chapterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A null neighbour still clears bit 0x8, which gives the same value as the
                    // declared default of null.
                    prevChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    nextChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // The local is named updateTime but feeds the hash property, and the error
                    // names hash as the property and utime as the JSON key.
                    updateTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash",
                            "utime", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    chapterCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapterCode", "chapter_code", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    likeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeNum", "like_num", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    userLike = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userLike", "user_like", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Ten keys clear the low ten bits and leave 0xfffffc00. Example: a response lacking
        // like_num and user_like keeps bits 0x100 and 0x200 set, so mask0 is 0xffffff00 and the
        // reflective branch runs.
        return if (mask0 == 0xfffffc00.toInt()) {
            ChapterDetailModel(
                id = chapterId,
                name = chapterName,
                vip = vip,
                prevChapter = prevChapter,
                nextChapter = nextChapter,
                content = content,
                hash = updateTime,
                chapterCode = chapterCode,
                likeNum = likeNum,
                userLike = userLike
            )
        } else {
            // The parameter list is the ten property types followed by the int mask and the
            // marker, the shape Kotlin gives a constructor with default arguments; any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<ChapterDetailModel> =
                this.constructorRef ?:
                ChapterDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, ChapterDetailModel::class.java,
                        ChapterDetailModel::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For each set bit the constructor ignores the passed local and uses the declared
            // default, such as 0 for likeNum and userLike in the example above; the trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                chapterId,
                chapterName,
                vip,
                prevChapter,
                nextChapter,
                content,
                updateTime,
                chapterCode,
                likeNum,
                userLike,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterDetailModel?) {
        // A null model is rejected outright; a nullSafe wrapper around this adapter is what lets
        // callers write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("prev_chapter")
        // Neighbour chapters are written recursively, so every chapter reachable through
        // prevChapter or nextChapter is nested in the output.
        nullableChapterDetailModelAdapter.toJson(writer, value_.prevChapter)
        writer.name("next_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value_.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("utime")
        intAdapter.toJson(writer, value_.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value_.chapterCode)
        writer.name("like_num")
        intAdapter.toJson(writer, value_.likeNum)
        writer.name("user_like")
        intAdapter.toJson(writer, value_.userLike)
        writer.endObject()
    }
}
