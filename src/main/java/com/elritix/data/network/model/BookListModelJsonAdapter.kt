/*
 * Converts between a JSON object with the keys book_cover, book_id, book_name and section_id and a
 * BookListModel, as a Moshi adapter. fromJson reads known keys into locals and clears a mask0 bit
 * for each defaulted property it reads. After the object ends, a missing cover always throws. If
 * all three defaulted keys were read, the constructor is called directly; otherwise the cached
 * reflective defaults constructor receives the mask and fills in the missing ones. toJson writes
 * all four keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class BookListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookListModel>() {
    /**
     * The indices 0 to 3 returned by selectName follow this key order, and indices 1 to 3 map to
     * mask bits 1 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_cover", "book_id", "book_name", "section_id"
    )

    private val coverModelAdapter: JsonAdapter<CoverModel> =
        moshi.adapter(
            CoverModel::class.java, emptySet(),
            "cover"
        )

    /**
     * intAdapter serves both book_id and section_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "bookId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "bookName"
    )

    /**
     * Lazily cached; a race between threads only repeats the reflective lookup with the same
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<BookListModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookListModel)"
    }

    override fun fromJson(reader: JsonReader): BookListModel {

        // Nothing clears mask bit 0 for cover, since it has no default; its absence is detected
        // separately after the loop.
        var cover: CoverModel? = null
        var bookId: Int? = 0

        var bookName: String? = null
        var sectionId: Int? = 0
        // Starts with every bit set; reading book_id, book_name and section_id clears bits 1, 2
        // and 3, so reading all of them leaves 0xfffffff1 with bit 0 still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cover = coverModelAdapter.fromJson(reader)
                    if (cover == null) {
                        throw JsonUtils.unexpectedNull("cover", "book_cover", reader)
                    }
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw JsonUtils.unexpectedNull("bookName", "book_name", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonUtils.unexpectedNull("sectionId", "section_id", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        // Example: {"book_cover":{…},"book_id":5} leaves mask0 at 0xfffffffd, so the reflective
        // path runs and bookName becomes "" and sectionId 0.
        reader.endObject()
        // All defaulted properties read: call the constructor directly, else let the defaults constructor fill the rest
        return if (mask0 == 0xfffffff1.toInt()) {
            BookListModel(
                cover = cover
                    ?: throw JsonUtils.missingProperty("cover", "book_cover", reader),
                bookId = bookId as Int,
                bookName = bookName as String,
                sectionId = sectionId as Int
            )
        } else {
            // The parameter list matches the four declared parameters, followed by the Int mask
            // and the marker type that Kotlin adds to a defaults constructor.
            val localConstructor: Constructor<BookListModel> =
                this.constructorRef ?: BookListModel::class.java.getDeclaredConstructor(
                    CoverModel::class.java,

                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The cover check repeats here so that a missing cover throws on this path as well,
            // before reflection is attempted.
            localConstructor.newInstance(
                cover ?: throw JsonUtils.missingProperty("cover", "book_cover", reader),
                bookId,
                bookName,
                sectionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted values are written explicitly, so the output always holds all four keys.
        writer.beginObject()
        writer.name("book_cover")
        coverModelAdapter.toJson(writer, value.cover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }
}
