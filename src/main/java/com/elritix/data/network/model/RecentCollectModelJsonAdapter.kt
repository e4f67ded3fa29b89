/*
 * Reads and writes RecentCollectModel as a JSON object with name, title, list and pos_id keys.
 * fromJson marks each key it sees by clearing a bit in mask0. It builds the model directly when
 * all four keys were seen, and otherwise through the cached Kotlin defaults constructor, which
 * fills the missing fields from the class defaults. toJson writes all four keys, delegating the
 * list to the adapter Moshi resolves for ShelfRecentCollectModel elements.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class RecentCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecentCollectModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "title", "list", "pos_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The element adapter comes from Moshi for ShelfRecentCollectModel, and this adapter only
     * wraps it in a MutableList type.
     */
    private val listOfShelfRecentCollectModelAdapter: JsonAdapter<List<ShelfRecentCollectModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ShelfRecentCollectModel::class.java
            ), emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "postId")

    @Volatile
    private var constructorRef: Constructor<RecentCollectModel>? = null

    override fun fromJson(reader: JsonReader): RecentCollectModel {
        // The three reference locals start null, which the defaults constructor accepts and
        // replaces when their bits stay set.
        var name: String? = null
        var title: String? = null
        var data: List<ShelfRecentCollectModel>? = null
        // postId starts at 0 because it goes to a primitive int parameter during the reflective
        // call.
        var postId: Int? = 0
        reader.beginObject()
        // Bit 0 is name, bit 1 title, bit 2 list and bit 3 pos_id.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null for list throws instead of producing an empty list, as does a
                    // null for any other key.
                    data = listOfShelfRecentCollectModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "list", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    postId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "postId",
                            "pos_id",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key was present and non-null.
        if (mask0 == -16) {
            return RecentCollectModel(
                name!!,
                title!!,
                data!!, postId!!
            )
        }
        // The lookup adds an Int for the mask and the marker type after the four field types, and
        // the result is stored for later calls.
        val localConstructor: Constructor<RecentCollectModel> =
            this.constructorRef ?: RecentCollectModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Example: JSON with only title and list leaves bits 0 and 3 set, giving mask0 = -10, so
        // name becomes an empty string and postId becomes 0.
        return localConstructor.newInstance(
            name,
            title,
            data, postId, mask0, null
        )
    }

    /**
     * The list key is written from the data property, and pos_id from postId, mirroring the names
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: RecentCollectModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        listOfShelfRecentCollectModelAdapter.toJson(writer, value.data)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.postId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecentCollectModel")
        append(')')
    }
}
