/*
 * Converts HistoryCloudSave to and from a JSON object whose single key books holds a nullable
 * array of strings, stored in save. fromJson keeps an explicit null as null and ignores unknown
 * keys. When books is absent, it builds the object through the cached reflective default-arguments
 * constructor, so save takes its declared default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class HistoryCloudSaveJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryCloudSave>() {
    private val options: JsonReader.Options = JsonReader.Options.of("books")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        JsonUtils.ArrayTypeImpl(String::class.java),
        emptySet(),
        "save"
    )

    @Volatile
    private var constructorRef: Constructor<HistoryCloudSave>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("HistoryCloudSave")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HistoryCloudSave {
        var save: Array<String>? = null
        // A set bit marks a parameter that keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    save = nullableArrayOfStringAdapter.fromJson(reader)
                    // Marks books as supplied, whether its value was an array or null.
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Mask -2 (bit 0 cleared) means books was read, so the plain constructor is used; -1 means
        // books never appeared.
        if (mask == -2) {
            return HistoryCloudSave(save = save)
        }
        val localConstructor = constructorRef ?: HistoryCloudSave::class.java.getDeclaredConstructor(
            Array<String>::class.java,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter of the default-arguments constructor.
        return localConstructor.newInstance(save, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudSave?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("books")
        nullableArrayOfStringAdapter.toJson(writer, value.save)
        writer.endObject()
    }
}
