/*
 * Reads and writes ShieldChapterListModel with Moshi, sending book_id through an Int adapter and
 * chapter_ids through a List<Integer> adapter. Unlike the shelf adapter, both keys are required.
 * An absent key throws after the object closes, and an explicit null throws as soon as it is read.
 * Unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShieldChapterListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShieldChapterListModel>() {
    private val options = JsonReader.Options.of("book_id",
        "chapter_ids")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "bookId")

    /**
     * Types.newParameterizedType builds the runtime type List<Integer>. The boxed Integer class is
     * used because a list's element type must be a class, not the primitive int.
     */
    private val listOfIntAdapter = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
        Integer::class.java), emptySet(), "chapterIds")

    override fun fromJson(reader: JsonReader): ShieldChapterListModel {
        var bookId: Int? = null
        var chapterIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the options order: book_id is 0 and chapter_ids is 1.
            when (reader.selectName(options)) {
                0 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                        "book_id", reader)

                1 -> chapterIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterIds",
                        "chapter_ids", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing-key checks run only after endObject, so the keys may appear in any order.
        // {"chapter_ids":[3]} on its own throws via Util.missingProperty for bookId.
        reader.endObject()
        return ShieldChapterListModel(
                bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
                chapterIds = chapterIds ?: throw Util.missingProperty("chapterIds", "chapter_ids",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShieldChapterListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("chapter_ids")
        listOfIntAdapter.toJson(writer, value_.chapterIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShieldChapterListModel)"
}
