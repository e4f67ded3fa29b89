/*
 * Converts SearchHotBookModel to and from JSON with Moshi. Known keys are read by index into
 * locals and unknown keys are skipped. A bit mask of which keys were seen then decides whether the
 * plain constructor or the reflective defaults constructor builds the result. toJson writes
 * pos_id, title and books in that order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchHotBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHotBookModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchHotBookModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pos_id",
        "title",
        "books"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "posId")

    /**
     * The third argument is a property name that Moshi uses only in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchBookModel::class.java
            ), emptySet(), "books"
        )

    override fun fromJson(reader: JsonReader): SearchHotBookModel {
        // Starts at 0 rather than null because the reflective constructor takes a primitive int,
        // which cannot receive null. When pos_id is absent, its mask bit stays set, so the default
        // is used anyway.
        var posId: Int? = 0
        var title: String? = null
        var books: List<SearchBookModel>? = null
        // Bits 0 to 2 track pos_id, title and books; if all three are seen, mask0 ends at
        // 0xfffffff8, the value checked after endObject.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    posId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "posId", "pos_id", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    books =
                        listOfSearchBookModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "books", "books", reader
                            )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present: use the primary constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            SearchHotBookModel(posId as Int, title as String, books as List<SearchBookModel>)
        } else {
            // Any missing key leaves its bit set. For example, with no title, mask0 is 0xfffffffa,
            // and the defaults constructor supplies an empty title while keeping the posId and
            // books that were read.
            val localConstructor: Constructor<SearchHotBookModel> =
                this.constructorRef ?: SearchHotBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(posId, title, books, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pos_id")
        // posId is always written, even when it holds the default 0.
        intAdapter.toJson(writer, value.posId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("books")
        listOfSearchBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchHotBookModel)"
}
