/*
 * Reads and writes a BookNameModel as a JSON object with the single key book_name, skipping any
 * other keys. fromJson tracks with a one-bit mask whether book_name was seen. If it was, it calls
 * the constructor directly. Otherwise it calls Kotlin's default-argument constructor by
 * reflection, found once and cached in a volatile field, so BookNameModel's default fills the
 * name.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonUtils

class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {
    @Volatile
    private var constructorRef: Constructor<BookNameModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("book_name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    override fun fromJson(reader: JsonReader): BookNameModel {
        reader.beginObject()
        var bookName: String? = null
        // Starts with every bit set; clearing bit 0 marks book_name as read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0x1.inv() is -2, the mask after bit 0 is cleared, so this branch runs exactly when
        // book_name was read, and the value is non-null since a JSON null throws above.
        if (mask0 == 0x1.inv()) {
            return BookNameModel(
                bookName = bookName as String
            )
        } else {
            // The property was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<BookNameModel> = this.constructorRef
                ?: BookNameModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Here mask0 is still -1, so bit 0 is set, the constructor ignores the null bookName
            // and applies the default, and the final null fills the marker parameter.
            return localConstructor.newInstance(bookName, mask0, null)
        }
    }

    /**
     * A null BookNameModel is rejected; wrap the adapter with nullSafe() to write it as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BookNameModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BookNameModel" + ")"
    }
}
