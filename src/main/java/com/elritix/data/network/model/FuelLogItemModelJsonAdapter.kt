/*
 * Converts FuelLogItemModel to and from JSON with the keys dateline, premium and status. fromJson
 * clears one mask bit per key it reads. If all three keys appeared it calls the ordinary
 * constructor. Otherwise it uses a reflectively found constructor that takes the mask and supplies
 * defaults, cached in constructorRef after the first lookup.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class FuelLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelLogItemModel>() {

    /**
     * Volatile so a constructor stored by one thread is visible to others; concurrent first calls
     * may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuelLogItemModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateline",
        "premium",
        "status"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(FuelLogItemModel)"

    override fun fromJson(reader: JsonReader): FuelLogItemModel {
        // These values count only when their key appears; otherwise the mask bit stays set and the
        // constructor's default is used instead.
        var date: Int = 0
        var premium: Int = 0
        var status: String? = null
        // Bit 0 tracks dateline, bit 1 premium and bit 2 status; a set bit means the key was not
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("date", "dateline", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, meaning all three keys were read.
        if (mask == -8) {
            return FuelLogItemModel(
                date = date,
                premium = premium,
                status = status as String
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<FuelLogItemModel> = this.constructorRef
            ?: FuelLogItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: if only dateline was read, mask is -2, so bits 1 and 2 tell the constructor to
        // default premium and status.
        return localConstructor.newInstance(date, premium, status, mask, null)
    }

    /**
     * All three keys are written every time, including values equal to their defaults.
     */
    override fun toJson(writer: JsonWriter, value: FuelLogItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateline")
        intAdapter.toJson(writer, value.date)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
