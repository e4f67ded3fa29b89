/*
 * Converts PositionModel to and from a JSON object with the keys "list" and "position". fromJson
 * clears one mask bit per key it reads. With both keys present it builds the model directly. With
 * either missing it uses Kotlin's default-argument constructor through a cached reflective lookup,
 * so the missing value takes its declared default. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PositionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "position")

    /**
     * The element type is passed explicitly so Moshi picks the adapter for PointWallModel elements
     * rather than a raw list.
     */
    private val listOfPointWallModelAdapter: JsonAdapter<List<PointWallModel>> =
        moshi.adapter<List<PointWallModel>>(
            Types.newParameterizedType(
                List::class.java,
                PointWallModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<PositionModel>? = null

    override fun fromJson(reader: JsonReader): PositionModel {
        var list: List<PointWallModel>? = null
        var position = 0
        // Bit 0 tracks "list" and bit 1 tracks "position". An empty object {} leaves mask0 at -1,
        // so both properties come out as defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfPointWallModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null here throws rather than producing position 0.
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"list":[]} clears only bit 0, so mask0 is ...11111110. That is not ~3, so the
        // reflective path gives position its default 0.
        return if (mask0 == 3.inv()) {
            @Suppress("UNCHECKED_CAST")
            PositionModel(
                list = list as List<PointWallModel>,
                position = position
            )
        } else {
            val constructorRef = this.constructorRef
                ?: PositionModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@PositionModelJsonAdapter.constructorRef = this }
            val localList = list
            // The arguments are the list, which may be null when its bit is still set, the
            // position, the mask, and a null marker.
            constructorRef.newInstance(
                localList,
                position,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written, even an empty list or a position of 0.
     */
    override fun toJson(writer: JsonWriter, value: PositionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPointWallModelAdapter.toJson(writer, value.list)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PositionModel)"
    }
}
