/*
 * Turns a JSON object with five keys into a DiscountInfoModel and writes such a model back out
 * through Moshi. fromJson reads the keys in any order and records in a bit mask which ones
 * arrived. It then builds the model with the primary constructor, or with a reflective constructor
 * that fills in defaults and is looked up once and cached. The int and string adapters come from
 * the Moshi instance and are shared by both directions.
 */
package com.elritix.data.network.model

import jsonwriter.IntWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import je.JsonUtils

import jsonwriter.JsonFieldWriter

import java.lang.reflect.Constructor

class DiscountInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountInfoModel>() {
    /**
     * Holds the reflective constructor after the first object that lacks a key, so the lookup runs
     * once. The field is volatile, so a stored value is seen by other threads. If two threads
     * race, the worst case is that both run the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountInfoModel>? = null

    /**
     * The position of each key here is the value selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "discount",
            "is_bought",
            "is_expiry",
            "desc",
            "expiry_time"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "discount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): DiscountInfoModel {
        var discount: Int? = 0
        var bought: Int? = 0
        var expiry: Int? = 0
        var desc: String? = null
        var expiryTime: Int? = 0
        // Every bit starts set, and each branch clears the bit of its own property, so a bit that
        // is still set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value, and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    discount = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    bought = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bought", "is_bought", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    expiry = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("expiry", "is_expiry", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    expiryTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared (~0x1F), so all five keys were read, and every
        // !! below is sure to hold.
        if (mask0 == -32) {
            return DiscountInfoModel(
                discount!!,
                bought!!,
                expiry!!,
                desc!!,
                expiryTime!!
            )
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<DiscountInfoModel> = this.constructorRef
                ?: DiscountInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is passed as the defaults mask and null as the marker. If only discount and
            // desc arrived, mask0 is -1 & ~1 & ~8 = -10, so bought, expiry and expiryTime take
            // their declared defaults.
            return localConstructor.newInstance(
                discount,
                bought,
                expiry,
                desc,
                expiryTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountInfoModel?) {
        // A null model is refused here, so callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("discount")
        JsonFieldWriter.writeNamed(value.discount, intAdapter, writer, "is_bought")
        JsonFieldWriter.writeNamed(value.isBought, intAdapter, writer, "is_expiry")
        JsonFieldWriter.writeNamed(value.isExpiry, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        IntWriter.writeValue(value.expiryTime, intAdapter, writer)
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DiscountInfoModel").append(')')
    }
}
