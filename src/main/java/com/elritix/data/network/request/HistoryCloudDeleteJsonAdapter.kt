/*
 * Converts HistoryCloudDelete to and from a JSON object whose single key book_id holds an array of
 * strings, stored in the property del. The array may be null or missing. An explicit null is kept
 * as null. A missing key makes fromJson build the object through the cached reflective
 * default-arguments constructor, so del takes its declared default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class HistoryCloudDeleteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryCloudDelete>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id")

    /**
     * Nullable, so an explicit JSON null is accepted instead of raising unexpectedNull.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        JsonUtils.ArrayTypeImpl(String::class.java),
        emptySet(),
        "del"
    )

    @Volatile
    private var constructorRef: Constructor<HistoryCloudDelete>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("HistoryCloudDelete")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HistoryCloudDelete {
        var del: Array<String>? = null
        // A set bit marks a parameter that keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    del = nullableArrayOfStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that book_id was present, even when its value was
                    // null.
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared. An object without book_id leaves mask at -1 and takes the
        // reflective path below.
        if (mask == -2) {
            return HistoryCloudDelete(del = del)
        }
        val localConstructor = constructorRef ?: HistoryCloudDelete::class.java.getDeclaredConstructor(
            Array<String>::class.java,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(del, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudDelete?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is book_id although the property is del; reading uses the same key.
        writer.name("book_id")
        nullableArrayOfStringAdapter.toJson(writer, value.del)
        writer.endObject()
    }
}
