/*
 * A float-typed entry to JsonFieldWriter.writeField; the value is followed by the next property
 * name exactly as there.
 */
package jsonwriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writes a float with its adapter, then the name of the next property. */
object NamedFloatWriter {
    @JvmStatic
    fun writeFloatAndName(value: Float, adapter: JsonAdapter<Float>, writer: JsonWriter, next: String) =
        jsonwriter.JsonFieldWriter.writeField(value, adapter, writer, next)
}
