/*
 * Maps ChapterBatchModel to a JSON object with book_id, chapter_id, spread_shield and batch, and
 * back. book_id and chapter_id must not be JSON null, while spread_shield and batch accept null
 * through boxed adapters. As in the other adapters, a bit mask of the keys seen decides between
 * the direct constructor and the cached reflected defaults constructor.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

class ChapterBatchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterBatchModel>() {
    @Volatile
    private var constructorRef: Constructor<ChapterBatchModel>? = null

    /**
     * The key chapter_id feeds chapterIds and spread_shield feeds shield. The when branches depend
     * on this index order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "spread_shield", "batch")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "chapterIds")
    /**
     * These are built for the boxed Boolean and Int classes so that null is a valid result, unlike
     * intAdapter, which is for primitive int.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shield")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "batch")

    override fun fromJson(reader: JsonReader): ChapterBatchModel {
        var bookId: Int? = 0
        // chapterIds starts null. If chapter_id is absent, bit 1 stays set and the constructor
        // uses its default empty array instead.
        var chapterIds: IntArray? = null
        var shield: Boolean? = null
        var batch: Int? = null
        reader.beginObject()
        // For example, a body with only book_id and chapter_id leaves mask0 = -4, with bits 2 and
        // 3 set, so shield and batch take the default null.
        var mask0: Int = -1
        loopy@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw JsonUtils.unexpectedNull("bookId", "book_id",
                            reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    chapterIds = intArrayAdapter.fromJson(reader)
                    if (chapterIds == null) {
                        throw JsonUtils.unexpectedNull("chapterIds",
                            "chapter_id", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A JSON null is stored and still clears the bit. Since the default is also
                    // null, an explicit null and a missing key yield the same model.
                    shield = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    batch = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so no defaults are needed.
        if (mask0 == -16) {
            return ChapterBatchModel(bookId = bookId as Int, chapterIds = chapterIds as
            IntArray, shield = shield, batch = batch)
        } else {
            val constructor: Constructor<ChapterBatchModel> = this.constructorRef
                ?: ChapterBatchModel::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, IntArray::class.java,
                        Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The parameter types above must follow the constructor's order: the four properties,
            // the mask int, then the marker, for which null is passed.
            return constructor.newInstance(bookId, chapterIds, shield, batch, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterBatchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("spread_shield")
        // With a JsonWriter that does not serialize nulls, a null shield or batch drops both name
        // and value, so the key is missing from the output.
        nullableBooleanAdapter.toJson(writer, value.shield)
        writer.name("batch")
        nullableIntAdapter.toJson(writer, value.batch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterBatchModel)"
}
