/*
 * Reads and writes ActAllListModel as a JSON object. data is decoded as a list whose elements go
 * through the adapter Moshi resolves for ActAllModel, and next_id goes through the Int adapter.
 * fromJson tracks present keys in a bit mask and uses it to pick the plain constructor or the
 * cached defaults constructor. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ActAllListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "next_id")

    /**
     * Built from a parameterized List<ActAllModel> type, so Moshi returns a list adapter for that
     * element type rather than one for the raw List.
     */
    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActAllModel::class.java), emptySet(), "list"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nextId")

    @Volatile
    private var constructorRef: Constructor<ActAllListModel>? = null
    override fun fromJson(reader: JsonReader): ActAllListModel {
        var list: List<ActAllModel>? = null
        // When next_id is absent, the defaults constructor ignores this starting value and uses
        // the declared default.
        var nextId = 0

        // Each bit still set marks a parameter that falls back to its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null data value throws; an empty array gives an empty list and still
                    // counts as present.
                    list = listOfActAllModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "data",
                        reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    nextId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nextId",
                        "next_id",
                        reader
                    )
                    mask = mask and 0x02.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch means both keys were read.
        return if (mask == -4) {
            ActAllListModel(
                list!!,
                nextId
            )
        } else {
            // The parameter types must match ActAllListModel's constructor in order, followed by
            // the Int mask and the DefaultConstructorMarker that Kotlin adds to defaults
            // constructors.
            val localConstructor = constructorRef ?:
                ActAllListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Example: if only next_id=5 is present, the mask is -2, so list becomes emptyList()
            // while 5 is kept.
            localConstructor.newInstance(
                list,
                nextId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActAllListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfActAllModelAdapter.toJson(writer, value.list)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ActAllListModel").append(')')
    }
}
