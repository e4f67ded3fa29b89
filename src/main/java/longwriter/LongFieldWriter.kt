/*
 * Gives Java callers a static call that hands writing a long field, and then the next property
 * name, to JsonFieldWriter.
 */
package longwriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writes a long with its adapter, then the name of the next property. */
object LongFieldWriter {
    @JvmStatic
    fun writeLongAndName(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, next: String) =
        jsonwriter.JsonFieldWriter.writeField(value, adapter, writer, next)
}
