/*
 * Converts between a JSON object and FuelPackageModel with Moshi. fromJson reads the four known
 * keys through shared Int and String adapters, skips all other keys, and tracks in a bit mask
 * which keys appeared. A complete object goes to the primary constructor, and a partial one goes
 * to the reflectively found defaults constructor, which is cached in constructorRef. toJson always
 * writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils
import java.lang.reflect.Constructor

class FuelPackageModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelPackageModel>() {

    /**
     * Indices 0 to 3 here are what selectName returns and must match the when branches and the
     * mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "expired",
            "desc",
            "daily_receive",
            "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<FuelPackageModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FuelPackageModel)"

    override fun fromJson(reader: JsonReader): FuelPackageModel {
        // expired and dailyReceive start at 0 so that, when absent, a primitive value can still be
        // passed to the reflective constructor, which then replaces it with the declared default.
        var expired: Int? = 0
        var desc: String? = null
        var dailyReceive: Int? = 0
        var status: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expired = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("expired", "expired", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    dailyReceive = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("dailyReceive", "daily_receive", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. For {"desc":"x","status":"ok"} the mask is -1 & ~2 &
        // ~8 = -11, leaving bits 0 and 2 set, so expired and dailyReceive become 0.
        return if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            FuelPackageModel(expired as Int, desc as String, dailyReceive as Int, status as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FuelPackageModel::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(expired, desc, dailyReceive, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelPackageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expired")
        intAdapter.toJson(writer, value.expired)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("daily_receive")
        intAdapter.toJson(writer, value.dailyReceive)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
