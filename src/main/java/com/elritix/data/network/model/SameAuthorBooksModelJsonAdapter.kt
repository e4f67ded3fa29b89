/*
 * Reads and writes SameAuthorBooksModel as a JSON object with the keys author, books, books_total
 * and app_link, and passes each value to a Moshi adapter for its type. fromJson reads the keys in
 * any order and clears a mask bit for each of books, books_total and app_link it sees. After the
 * object closes, the mask picks either the plain constructor or a cached reflective one that fills
 * unseen properties from their defaults. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SameAuthorBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<SameAuthorBooksModel>() {

    /**
     * selectName returns indexes in this order: 0 author, 1 books, 2 books_total, 3 app_link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter<AuthorModel>(AuthorModel::class.java, emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter<List<BookModel>>(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(kotlin.Int::class.java, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var authorModel: AuthorModel? = null
        var books: List<BookModel>? = null
        var total: Int? = 0
        var link: String? = null
        // Every bit starts set, which marks a parameter as absent; bit 0 is never cleared, so
        // author plays no part in the mask check below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorModel = this.authorModelAdapter.fromJson(reader)
                    // An explicit null throws at once; a missing author is only caught after
                    // endObject, through missingProperty.
                    if (authorModel == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }

                }
                1 -> {
                    books = this.listOfBookModelAdapter.fromJson(reader)
                    if (books == null) {
                        throw Util.unexpectedNull("books", "books", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    total = this.intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "books_total", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    link = this.stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "app_link", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // In the low four bits, 0xfffffff1 has only bit 0 set, so books, total and link were all
        // read; a payload without app_link ends at 0xfffffff9 and takes the reflective path.
        return if (mask == 0xfffffff1.toInt()) {
            SameAuthorBooksModel(
                    authorModel ?: throw Util.missingProperty("author", "author", reader), books!!,
                    total!!,
                    link!!)
        } else {
            val localConstructor: Constructor<SameAuthorBooksModel> = this.constructorRef
                    ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(AuthorModel::class.java, List::class.java, kotlin.Int::class.javaPrimitiveType, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask and a null marker follow link; unread slots carry null, or 0 for total, and
            // their set bits make the constructor use defaults.
            localConstructor.newInstance(
                    authorModel ?: throw Util.missingProperty("author", "author", reader),
                    books,
                    total,
                    link,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SameAuthorBooksModel?) {
        // Null is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        this.authorModelAdapter.toJson(writer, value.author)
        writer.name("books")
        this.listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("books_total")
        this.intAdapter.toJson(writer, value.total)
        writer.name("app_link")
        this.stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SameAuthorBooksModel").append(')')
    }
}
