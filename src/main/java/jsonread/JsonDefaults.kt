/*
 * readInt consumes the object start and returns default unchanged, whatever name is; with default
 * 0 the result is 0.
 */
package jsonread

import com.squareup.moshi.JsonReader

/**
 * Opens the object that [reader] stands at (the adapters' fromJson starts with it) and gives the
 * start value of an int property that the reader has not met yet.
 */
object JsonDefaults {
    @JvmStatic
    fun readInt(reader: JsonReader, name: String, default: Int): Int {
        reader.beginObject()
        return default
    }
}
