/*
 * Converts BookAndExtensionModel to and from JSON by handing the book and extension values to the
 * Moshi adapters for their model types. With no defaults to fill, it needs no bit mask or
 * reflective constructor. fromJson collects both values and throws if either key was absent.
 * toJson writes both keys in fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils

class BookAndExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookAndExtensionModel>() {
    private val options : JsonReader.Options = JsonReader.Options.of("book", "extension" )

    private val bookModelAdapter : JsonAdapter<BookModel> = moshi.adapter(BookModel::class.java, setOf(), "book")

    private val bookExtensionModelAdapter : JsonAdapter<BookExtensionModel> = moshi.adapter(BookExtensionModel::class.java, setOf(), "extension")

    override fun toString() : String = buildString(43) { append("GeneratedJsonAdapter(").append("BookAndExtensionModel").append(')') }

    override fun fromJson(reader : JsonReader) : BookAndExtensionModel  {
        var bookModel : BookModel? = null
        var bookExtensionModel : BookExtensionModel? = null
        reader.beginObject()
        while(reader.hasNext()) {
            // A repeated key overwrites the earlier value. Unknown keys are skipped along with
            // their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    // An explicit null throws unexpectedNull here. An absent key is caught instead
                    // by missingProperty below.
                    bookModel = bookModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("book", "book", reader)
                }
                
                1 -> {
                    bookExtensionModel = bookExtensionModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("extension", "extension", reader)
                }
                
            }

        }
        reader.endObject()
        // Checked after endObject, so the whole object is consumed first. If both keys are
        // missing, only book is reported because it is checked first.
        if (bookModel == null) {
            throw JsonUtils.missingProperty("book", "book", reader)
        }
        else if (bookExtensionModel == null) {
            throw JsonUtils.missingProperty("extension", "extension", reader)
        }
        // The checks above prove both values non-null, so they smart-cast without assertions.
        return BookAndExtensionModel(bookModel, bookExtensionModel)
    }

    override fun toJson(writer : JsonWriter, value : BookAndExtensionModel?) {
        if (value==null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("book")
        bookModelAdapter.toJson(writer, value.book)
        writer.name("extension")
        bookExtensionModelAdapter.toJson(writer, value.extension)
        writer.endObject()
    }

}
