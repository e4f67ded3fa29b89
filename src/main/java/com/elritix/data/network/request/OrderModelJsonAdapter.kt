/*
 * Converts OrderModel to and from a JSON object with integer keys fee and type. fromJson rejects
 * null values, skips unknown keys and records present keys in a bitmask. When both keys arrive, it
 * calls the constructor directly; otherwise it calls the reflective default-arguments constructor,
 * so absent fields take OrderModel's defaults. toJson always writes both keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class OrderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fee", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fee")

    @Volatile
    private var constructorRef: Constructor<OrderModel>? = null
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("OrderModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OrderModel {
        // Starts at 0 instead of null because the reflective call passes these values into
        // primitive int parameters, which cannot receive null. The 0 is replaced by the default
        // for any field whose mask bit stays set.
        var fee: Int? = 0
        var type: Int? = 0
        // A set bit marks a parameter that keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fee = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("fee", "fee", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type", "type", reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared. Example: {"fee": 5} leaves mask at -2, so type
        // takes its default.
        if (mask == -4) {
            return OrderModel(
                fee = fee as Int,
                type = type as Int
            )
        }
        val localConstructor = constructorRef ?: OrderModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(fee, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OrderModel?) {
        // Accepts non-null values only; wrap the adapter with nullSafe() for nullable ones.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
