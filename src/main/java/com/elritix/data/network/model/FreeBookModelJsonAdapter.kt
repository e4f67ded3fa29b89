/*
 * Converts FreeBookModel to and from a JSON object. fromJson matches each key against options by
 * index, reads its value with a per-type adapter and collects the results in nullable locals.
 * After the object closes it builds the model and throws if any required key never appeared.
 * toJson writes all ten keys in a fixed order with the same adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils

class FreeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeBookModel>() {

    /**
     * Order matters: selectName returns the index of the matched name, and the when branches in
     * fromJson rely on these positions, so inserting a name here means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_cover",
        "book_id",
        "book_name",
        "book_score",
        "book_update",
        "class_name",
        "limit_end_time",
        "section_id",
        "subclass_id",
        "update_time"
    )

    /**
     * bookCover is the only nullable property, so a JSON null here is kept rather than rejected.
     */
    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> =
        moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")

    /**
     * Shared by all four Int properties (bookId, limitEndTime, sectionId, subclassId), even though
     * it is requested under the name "bookId".
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookId")

    /**
     * Shared by bookName and className.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "bookScore")

    /**
     * Shared by bookUpdate and updateTime.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "bookUpdate")

    override fun toString(): String = "GeneratedJsonAdapter(FreeBookModel)"

    override fun fromJson(reader: JsonReader): FreeBookModel {
        // Every local starts null, so after the loop null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var bookCover: BookCoverModel? = null
        var bookId: Int? = null
        var bookName: String? = null
        var bookScore: Double? = null
        var bookUpdate: Long? = null
        var className: String? = null
        var limitEndTime: Int? = null
        var sectionId: Int? = null
        var subclassId: Int? = null
        var updateTime: Long? = null
        reader.beginObject()
        // Keys may arrive in any order; each branch consumes exactly one value, so the reader
        // stays aligned with the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave bookCover null.
                0 -> bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails at once, naming both the property
                // and its JSON key.
                1 -> bookId = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                2 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookName", "book_name", reader)
                3 -> bookScore = doubleAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookScore", "book_score", reader)
                4 -> bookUpdate = longAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("bookUpdate", "book_update", reader)
                5 -> className = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("className", "class_name", reader)
                6 -> limitEndTime = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("limitEndTime", "limit_end_time", reader)
                7 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("sectionId", "section_id", reader)
                8 -> subclassId = intAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("subclassId", "subclass_id", reader)
                9 -> updateTime = longAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("updateTime", "update_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first absent key is the one reported; for example
        // {"book_id": 1} fails with missingProperty for bookName and book_name.
        return FreeBookModel(
            bookCover= bookCover,
            bookId = bookId ?: throw JsonUtils.missingProperty(
                "bookId",
                "book_id",
                reader
            ),
            bookName = bookName
                ?: throw JsonUtils.missingProperty("bookName", "book_name", reader),
            bookScore = bookScore
                ?: throw JsonUtils.missingProperty("bookScore", "book_score", reader),
            bookUpdate = bookUpdate
                ?: throw JsonUtils.missingProperty("bookUpdate", "book_update", reader),
            className = className
                ?: throw JsonUtils.missingProperty("className", "class_name", reader),
            limitEndTime = limitEndTime
                ?: throw JsonUtils.missingProperty("limitEndTime", "limit_end_time", reader),
            sectionId = sectionId
                ?: throw JsonUtils.missingProperty("sectionId", "section_id", reader),
            subclassId = subclassId
                ?: throw JsonUtils.missingProperty("subclassId", "subclass_id", reader),
            updateTime = updateTime
                ?: throw JsonUtils.missingProperty("updateTime", "update_time", reader)
        )
    }

    /**
     * Every key name is written on each call, in the same order as options, including book_cover
     * when bookCover is null.
     */
    override fun toJson(writer: JsonWriter, value: FreeBookModel?) {
        // A null model is refused outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.bookScore)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("limit_end_time")
        intAdapter.toJson(writer, value.limitEndTime)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
