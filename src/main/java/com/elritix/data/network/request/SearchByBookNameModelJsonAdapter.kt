/*
 * Converts SearchByBookNameModel to and from a JSON object keyed offset, limit, book_name and
 * section. fromJson reads the object in one pass, storing each matched value and clearing that
 * key's bit in a mask. The mask then decides between the primary constructor and a cached
 * synthetic constructor that supplies defaults. toJson writes all four keys in a fixed order
 * through the same delegate adapters.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import java.lang.reflect.Constructor

class SearchByBookNameModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchByBookNameModel>() {

    /**
     * Filled the first time an object arrives with a key missing. A race between threads only
     * repeats the lookup, as each thread finds an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchByBookNameModel>? = null

    /**
     * A name's position is both the index selectName returns and the bit cleared in mask0 (index 3
     * clears bit 8), so the when branches must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("offset", "limit", "book_name", "section")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "offset")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    override fun fromJson(reader: JsonReader): SearchByBookNameModel {
        var offset = 0
        var limit: Int? = null
        var bookName: String? = null
        var section: Int? = null
        // Every bit starts set; a bit still set after the loop marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "offset",
                        "offset",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bookName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown key: its name and value are both consumed so the reader moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: use the primary constructor, else let the
        // synthetic constructor fill in the defaults for the missing ones.
        if (mask0 == -16) {
            return SearchByBookNameModel(
                offset = offset,
                limit = limit,
                bookName = bookName,
                section = section
            )
        } else {
            // Example: {"offset":0,"book_name":"x"} leaves mask0 at -6, with bits 1 and 3 still
            // set, so limit and section get their defaults. A repeated key overwrites the earlier
            // value and clears the same bit again.
            val localConstructor: Constructor<SearchByBookNameModel> =
                this.constructorRef ?: SearchByBookNameModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the looked-up parameter list: the four values, the mask, then
            // null for the marker.
            return localConstructor.newInstance(offset, limit, bookName, section, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchByBookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        // Null values go to the writer as JSON null; whether the name is kept depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("book_name")
        nullableStringAdapter.toJson(writer, value.bookName)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchByBookNameModel)"
}
