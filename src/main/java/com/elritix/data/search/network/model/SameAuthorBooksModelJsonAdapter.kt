/*
 * Converts SameAuthorBooksModel to and from a JSON object keyed "author", "books", "books_total"
 * and "app_link", delegating each value to an adapter obtained from Moshi. fromJson walks the keys
 * in any order, rejects explicit nulls, and clears one mask bit for each defaulted property it
 * sees; author has no bit and must be present. If every defaulted property arrived it calls the
 * constructor directly; otherwise a reflectively found defaults constructor, cached in
 * constructorRef, receives the mask. toJson always writes all four keys.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import je.JsonUtils.missingProperty
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class SameAuthorBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<SameAuthorBooksModel>() {

    /**
     * Set on first need by the defaults path; volatile so the cached lookup is seen across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    /**
     * Each name's position here is the index selectName returns and matches the when branches
     * below.
     */
    private val options: Options = Options.of("author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java),
            emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        // Seeded with 0 so a missing total still passes a non-null value for the primitive int
        // parameter on the reflective path.
        var total: Int? = 0
        var link: String? = null
        // A set bit marks a property that was absent and needs its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Author gets no mask bit; its absence is only detected after the loop.
                    author = authorModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("author", "author", reader)
                }
                1 -> {
                    books = listOfBookModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("books", "books", reader)
                    // Bit 1 for books, bit 2 for total, bit 3 for link; each bit index equals that
                    // property's parameter position.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("total", "books_total", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("link", "app_link", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, meaning all three defaulted keys were seen; a
        // body lacking "app_link" leaves mask0 at 0xfffffff9 and takes the reflective path, where
        // bit 3 makes link fall back to its default.
        return if (mask0 == 0xfffffff1.toInt()) {
            SameAuthorBooksModel(
                author = author ?: throw missingProperty("author", "author", reader),
                books = books as List<BookModel>,
                total = total!!,
                link = link as String
            )
        } else {
            // Parameter types are the four properties in declaration order, then the int mask and
            // the marker; they must match or the lookup fails.
            val localConstructor: Constructor<SameAuthorBooksModel> = this.constructorRef ?:
            SameAuthorBooksModel::class.java.getDeclaredConstructor(AuthorModel::class.java,
                List::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@SameAuthorBooksModelJsonAdapter.constructorRef = this }
            // Author is still checked here because it has no default to fall back to.
            localConstructor.newInstance(
                author ?: throw missingProperty("author", "author", reader),
                books,
                total,
                link,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SameAuthorBooksModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value.author)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("books_total")
        intAdapter.toJson(writer, value.total)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SameAuthorBooksModel)"
}
