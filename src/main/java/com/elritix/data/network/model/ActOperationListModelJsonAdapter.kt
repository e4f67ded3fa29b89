/*
 * Converts ActOperationListModel to and from a JSON object with keys "data" and "total", using a
 * Moshi list adapter for the array and an Int adapter for the number. fromJson records which keys
 * it saw in a bit mask. When both keys are present it calls the constructor directly. When either
 * is missing it uses the Kotlin default-argument constructor, which it finds by reflection and
 * caches. toJson writes the same two keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class ActOperationListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActOperationListModel>() {
    private val options = JsonReader.Options.of("data", "total")

    private val listOfActOperationModelAdapter = moshi.adapter<List<ActOperationModel>>(
        Types.newParameterizedType(
            List::class.java,
            ActOperationModel::class.java,
        ),
        emptySet(),
        "list",
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    /**
     * Set on the first fromJson call that needs defaults. If threads race here they only repeat
     * the lookup, and later calls reuse whichever constructor was stored.
     */
    @Volatile
    private var constructorRef: Constructor<ActOperationListModel>? = null

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        var list: List<ActOperationModel>? = null
        var total = 0

        // Starts with all bits set, and each key read clears its bit (bit 0 for "data", bit 1 for
        // "total"). After the loop, a set bit marks a parameter whose default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list =
                        listOfActOperationModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("list", "data", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // selectName does not consume an unknown name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 were both cleared, so both keys were read. A JSON object with only
        // "data" leaves mask0 at -2 and takes the reflective branch.
        return if (mask0 == -4) {
            ActOperationListModel(
                list = list as List<ActOperationModel>,
                total = total,
            )
        } else {
            val localConstructor = constructorRef ?: ActOperationListModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                list,
                total,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActOperationListModel?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both keys are always written, "data" first, even when the list is empty or total is 0.
        writer.beginObject()
        writer.name("data")
        listOfActOperationModelAdapter.toJson(writer, value_.list)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationListModel)"
}
