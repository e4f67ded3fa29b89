package jsonread

import com.squareup.moshi.JsonReader

/** The start value of an int property that the reader has not met yet. */
object JsonDefaults {
    @JvmStatic
    fun readInt(reader: JsonReader, name: String, default: Int): Int = default
}
