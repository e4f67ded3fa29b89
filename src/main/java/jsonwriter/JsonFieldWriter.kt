/*
 * The next name is written right after the value, so the writer then expects that property's value
 * and each call must be followed by another write. The final property goes through IntWriter,
 * which closes the object. The five other methods are aliases of writeField.
 */
package jsonwriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * The step that the generated JSON adapters share: write one value with its adapter, then the
 * name of the next property.
 */
object JsonFieldWriter {
    @JvmStatic
    fun <T> writeField(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) {
        adapter.toJson(writer, value)
        // For example, writeField(3, intAdapter, writer, "name") emits the value 3 and then the
        // key "name", ready for the value that follows.
        writer.name(next)
    }

    @JvmStatic
    fun <T> writeIntThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)

    @JvmStatic
    fun <T> writeIntAndName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)

    @JvmStatic
    fun <T> writeThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)

    @JvmStatic
    fun <T> writeNamed(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)

    @JvmStatic
    fun <T> writeValue(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)

    @JvmStatic
    fun <T> write(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, next: String) =
        writeField(value, adapter, writer, next)
}
