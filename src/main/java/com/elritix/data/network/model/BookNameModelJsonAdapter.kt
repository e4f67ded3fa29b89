/*
 * Reads and writes BookNameModel as a JSON object with the single key book_name. fromJson skips
 * unknown keys and records in bit 0 of a mask whether book_name was read. It then either calls the
 * constructor directly or uses a reflectively found defaults constructor, cached in
 * constructorRef, so the model's default fills a missing name. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<BookNameModel>? = null

    override fun fromJson(reader: JsonReader): BookNameModel {
        var bookName: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for book_name throws instead of falling back to the default.
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name", reader)
                    mask = mask and -0x2
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so -0x2 (every bit but bit 0 set) is the complete mask here.
        // In the BookModel adapter, where all 32 bits are used, the complete mask is 0.
        if (mask == -0x2) {
            return BookNameModel(bookName = bookName!!)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = BookNameModel::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // An empty object, or one with only unknown keys, leaves mask at -1, so the
            // constructor uses the declared default for bookName. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(bookName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookNameModel?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(BookNameModel)"
}
