/*
 * Converts NewGenreListModel to and from a JSON object holding one list key. The groups are
 * decoded through the adapter Moshi supplies for List<NewGenreGroupModel>. Unknown keys are
 * skipped, and if list is absent fromJson builds the model through the cached reflective defaults
 * constructor so it gets an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class NewGenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfNewGenreGroupModelAdapter: JsonAdapter<List<NewGenreGroupModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NewGenreGroupModel::class.java), emptySet(), "list"
        )

    @Volatile
    private var constructorRef: Constructor<NewGenreListModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreListModel {
        var list: List<NewGenreGroupModel>? = null
        // Only bit 0 is used: reading list clears it to give 0xfffffffe, while an object without
        // list leaves -1 and takes the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null list throws; an empty JSON array is accepted and gives an empty
                    // list.
                    list = listOfNewGenreGroupModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "list", "list", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NewGenreListModel(list as List<NewGenreGroupModel>)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    NewGenreListModel::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // With mask -1 the defaults constructor ignores the null list argument and uses
            // emptyList().
            localConstructor.newInstance(
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The list key is written even when the list is empty, so output never omits it.
        writer.beginObject()
        writer.name("list")
        listOfNewGenreGroupModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreListModel)"
}
