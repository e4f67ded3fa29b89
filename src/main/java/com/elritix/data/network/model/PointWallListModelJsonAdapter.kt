/*
 * Maps PointWallListModel to a JSON object whose only key is "position_list", while the Kotlin
 * property is positionList. Elements pass through a List<PositionModel> adapter. fromJson records
 * in a one-bit mask whether the key appeared; if it did not, it builds the model through the
 * cached defaults-aware constructor, so the list falls back to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PointWallListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointWallListModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("position_list")

    private val listOfPositionModelAdapter: JsonAdapter<List<PositionModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PositionModel::class.java),
        emptySet(),
        "positionList"
    )

    @Volatile
    private var constructorRef: Constructor<PointWallListModel>? = null

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PointWallListModel {
        return reader.run {
            var positionList: List<PositionModel>? = null
            // A bit is cleared for every property read; set bits fall back to constructor defaults.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        positionList = listOfPositionModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("positionList", "position_list", reader)
                        mask = mask and 1.inv()
                    }
                    -1 -> {
                        // Any other key, such as a misspelled one, is skipped along with its
                        // value.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -2 means bit 0 was cleared by reading position_list. Only bit 0 can ever be cleared,
            // so the only other value here is -1, meaning the key never appeared.
            when (mask) {
                -2 -> PointWallListModel(positionList as List<PositionModel>)
                else -> {
                    // Looked up once by reflection and stored in constructorRef. The List, Int and
                    // marker types must match the constructor's signature exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    val constructor = constructorRef ?: PointWallListModel::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
                    constructor.newInstance(positionList, mask, null)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PointWallListModel?) {
        writer.run {
            // Writing null throws; nullSafe() is needed for nullable values.
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("position_list")
            listOfPositionModelAdapter.toJson(writer, value.positionList)
            endObject()
        }
    }

    override fun toString(): String = buildString() {
        append("GeneratedJsonAdapter(").append("PointWallListModel").append(')')
    }
}
