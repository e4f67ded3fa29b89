/*
 * Writes the value with its adapter and then closes the current object. The caller must already
 * have opened the object and written the final property's name. The other four methods are aliases
 * of writeIntAndEnd.
 */
package jsonwriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** The last step of the generated JSON adapters: write the last value and close the object. */
object IntWriter {
    @JvmStatic
    fun <T> writeIntAndEnd(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        // Once the object is closed, nothing more can be written into it.
        writer.endObject()
    }

    @JvmStatic
    fun <T> writeIntAndEndObject(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) =
        writeIntAndEnd(value, adapter, writer)

    @JvmStatic
    fun <T> writeFinalInt(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) =
        writeIntAndEnd(value, adapter, writer)

    @JvmStatic
    fun <T> writeValue(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) =
        writeIntAndEnd(value, adapter, writer)

    @JvmStatic
    fun <T> write(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) =
        writeIntAndEnd(value, adapter, writer)
}
