/*
 * Converts PremiumBookModel to and from JSON objects for Moshi. fromJson takes keys in any order,
 * hands each value to a cached per-type adapter and clears that parameter's bit in a mask. When
 * the object closes, the mask decides between the plain Kotlin constructor and the synthetic
 * defaults constructor, which is found once by reflection and kept in constructorRef. toJson
 * writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class PremiumBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumBookModel>() {
    /**
     * selectName returns a position in this list, so the order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_cover", "book_id", "book_name", "premium", "status")

    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> =
        moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * Volatile so a constructor found on one thread is seen by others; if two threads race, each
     * looks it up and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PremiumBookModel)"

    override fun fromJson(reader: JsonReader): PremiumBookModel {
        var bookCover: BookCoverModel? = null
        var bookId: Int? = 0
        var bookName: String? = null
        var premium: Int? = 0
        var status: Int? = 0

        // Bits still set in the mask mark parameters that take their default value
        var i = -1
        // bookCover has no default, so the bit with value 1 is never cleared; values 2, 4, 8 and
        // 16 belong to bookId, bookName, premium and status.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from the options table are dropped with their values, so extra
                    // response fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // No bit is cleared because bookCover has no default; a missing key leaves it
                    // null, which its type allows.
                    bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                }

                1 -> {
                    // A null from the adapter aborts parsing with JsonUtils.missingProperty,
                    // naming the property and its JSON key. A repeated key overwrites the earlier
                    // value, and clearing the bit again changes nothing.
                    bookId =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                            "bookId",
                            "book_id",
                            reader
                        )
                    i = i and 2.inv()
                }

                2 -> {
                    bookName =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                            "bookName",
                            "book_name",
                            reader
                        )
                    i = i and 4.inv()
                }

                3 -> {
                    premium =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                            "premium",
                            "premium",
                            reader
                        )
                    i = i and 8.inv()
                }

                4 -> {
                    status =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                            "status",
                            "status",
                            reader
                        )
                    i = i and 16.inv()
                }
            }
        }
        reader.endObject()

        // -31 is -1 with bits 2, 4, 8 and 16 cleared, so all four defaulted keys were present and
        // the assertions hold. If only status is missing, i ends as -15 and the else branch runs.
        return if (i == -31) {
            PremiumBookModel(
                bookCover = bookCover,
                bookId = bookId!!,
                bookName = bookName as String,
                premium = premium!!,
                status = status!!
            )
        } else {
            // The synthetic constructor takes the five fields, then the mask as an int, then the
            // marker, and these types must match it exactly.
            val localConstructor = constructorRef ?: PremiumBookModel::class.java.getDeclaredConstructor(
                BookCoverModel::class.java,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                bookCover,
                bookId,
                bookName,
                premium,
                status,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PremiumBookModel?) {
        // Throws instead of writing JSON null; a nullable use of this type needs the nullSafe
        // wrapper.
        val premiumBook = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, premiumBook.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, premiumBook.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, premiumBook.bookName)
        writer.name("premium")
        intAdapter.toJson(writer, premiumBook.premium)
        writer.name("status")
        intAdapter.toJson(writer, premiumBook.status)
        writer.endObject()
    }
}
