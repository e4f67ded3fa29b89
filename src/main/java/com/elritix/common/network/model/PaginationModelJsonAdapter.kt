/*
 * Converts JSON objects with data, total, next_offset and next_id keys to and from
 * PaginationModel<T>, where the adapter for T comes from the single type argument given at
 * construction. The init block builds one delegate adapter per field. fromJson reads keys in any
 * order and records the ones it saw in a bit mask. From that mask it picks either the plain
 * constructor or the reflective default-argument constructor. toJson writes the four keys in a
 * fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonUtils
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class PaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PaginationModel<T>>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson: 0 is data, 1
     * is total, 2 is next_offset and 3 is next_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "total",
        "next_offset",
        "next_id"
    )

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

    private val intAdapter: JsonAdapter<Int>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    init {
        // PaginationModel<T> has one type parameter, so exactly one type is accepted; types[0]
        // becomes the element type of the data list adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T]," +
                " but received ${types.size}"
        }
        val tUntyped =
            Types.newParameterizedType(List::class.java, types[0])
        listOfTNullableAnyAdapter =
            moshi.adapter<List<T>>(tUntyped, emptySet(), "data")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "total")
        // javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null; total
        // uses the primitive int adapter instead.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "next")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "nextToken")
    }

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var data: List<T>? = null
        // Starts at 0, not null, because the reflective path passes it to a primitive int
        // parameter, and newInstance cannot unbox null. If total is absent, its mask bit stays set
        // and the constructor uses the declared default instead of this 0.
        var total: Int? = 0
        var nextOffset: Int? = null
        var nextId: String? = null
        // Every bit starts set, and each field read clears its own bit: data 1, total 2,
        // next_offset 4, next_id 8. A repeated key clears the same bit again, and the later value
        // wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfTNullableAnyAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "data_",
                        "data",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "total",
                        "total",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    nextOffset = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    nextId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four keys were seen, the mask is -1 with the low four bits cleared, 0xfffffff0,
        // and the primary constructor is called directly. If only data and total are present, the
        // mask is 0xfffffffc, and the set bits 2 and 3 make the default constructor use the
        // declared defaults for next and nextToken.
        return if (mask == 0xfffffff0.toInt()) {
            PaginationModel(
                data = data!!,
                total = total!!,
                next = nextOffset,
                nextToken = nextId
            )
        } else {
            // The constructor is looked up once and cached in the volatile field. Concurrent first
            // calls may each look it up, and any of the stored results is equivalent.
            val constructor =
                constructorRef ?: (PaginationModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.java,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<PaginationModel<T>>).also {
                    constructorRef = it
                }
            val instance = constructor.newInstance(
                data,
                total,
                nextOffset,
                nextId,
                mask,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaginationModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"
}
