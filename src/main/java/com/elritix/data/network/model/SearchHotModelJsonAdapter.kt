/*
 * Converts SearchHotModel to and from a JSON object whose single key "words" holds a list of
 * strings, handing the list itself to a Moshi list adapter. fromJson reads the object and records
 * in a bitmask whether "words" was seen. It then calls either the normal constructor or, when the
 * key was absent, a reflectively found defaults constructor that it caches for later calls. toJson
 * writes the same single key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import je.JsonUtils
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SearchHotModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("words")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "words")

    @Volatile
    private var constructorRef: Constructor<SearchHotModel>? = null

    override fun fromJson(reader: JsonReader): SearchHotModel {
        var words: List<String>? = null

        var mask = -1
        reader.beginObject()
        // selectName returns the index of the matching option, or -1 for any other key, whose name
        // and value are both skipped so unknown fields do not fail parsing.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                words = listOfStringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("words", "words", reader)
                mask = mask and 1.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Reading "words" clears bit 0, turning -1 into -2; only then is words known to be
        // non-null and the plain constructor is used.
        return if (mask == -2) {
            SearchHotModel(
            words = words!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    SearchHotModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also{
                        constructorRef = it
                    }
            localConstructor.newInstance(
                words,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SearchHotModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        listOfStringAdapter.toJson(writer, value_.words)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchHotModel").append(')')
    }
}
