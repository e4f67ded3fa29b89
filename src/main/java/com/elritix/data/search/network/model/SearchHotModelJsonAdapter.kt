/*
 * Converts SearchHotModel to and from JSON with Moshi using a single words key. fromJson reads
 * that key if present, skips any other key, and uses a one-bit mask to choose between the plain
 * constructor and the reflective defaults constructor. toJson always writes the words array.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchHotModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("words")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "words"
        )

    override fun fromJson(reader: JsonReader): SearchHotModel {
        var words: List<String>? = null
        // Only bit 0 is used; reading words clears it, giving 0xfffffffe, which is the value the
        // return compares against.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A words value of JSON null throws rather than becoming an empty list, and a
                    // repeated words key overwrites the earlier list.
                    words = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("words", "words", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The property was present: use the primary constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            SearchHotModel(words as List<String>)
        } else {
            // With no words key, mask0 stays -1, so the defaults constructor gives an empty list;
            // the looked-up constructor is cached in constructorRef for later calls.
            val localConstructor: Constructor<SearchHotModel> =
                this.constructorRef ?: SearchHotModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(words, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        listOfStringAdapter.toJson(writer, value.words)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchHotModel)"
}
