/*
 * Converts HotReadBookModel to and from a JSON object whose only recognised key is info, passing
 * the nested value to Moshi's BookModel adapter. fromJson uses a one-bit mask to tell a present
 * key from a missing one and picks the direct or the cached reflective constructor accordingly.
 * toJson writes info even when it is null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [HotReadBookModel].
 */
class HotReadBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<HotReadBookModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "info"
    )

    /**
     * Declared as a nullable adapter, so a JSON null for info is accepted rather than rejected.
     */
    private val nullableBookModelAdapter: JsonAdapter<BookModel?> = moshi.adapter(
        BookModel::class.java,
        emptySet(),
        "info"
    )

    @Volatile
    private var constructorRef: Constructor<HotReadBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HotReadBookModel)"

    override fun fromJson(reader: JsonReader): HotReadBookModel {
        var info: BookModel? = null
        // The bit is cleared once the property has been read; a set bit falls back to the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null still clears the bit, so the model receives null as a given
                    // value rather than as its default.
                    info = nullableBookModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means the info key was seen; otherwise the reflective constructor receives mask -1
        // and uses the declared default.
        if (mask == -2) {
            return HotReadBookModel(
                info = info
            )
        }
        val localConstructor: Constructor<HotReadBookModel> = constructorRef
            ?: HotReadBookModel::class.java.getDeclaredConstructor(
                BookModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(info, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HotReadBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("info")
        nullableBookModelAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
