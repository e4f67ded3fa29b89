/*
 * Converts between a JSON object and FuelPackageCardDetailModel using Moshi. fromJson matches each
 * key against a fixed name table and reads the values with two shared delegate adapters, one for
 * String and one for Int. It records in a bit mask which of the six properties were present. When
 * all six are present it calls the primary constructor; otherwise it calls the Kotlin synthetic
 * defaults constructor through reflection and caches that lookup. toJson writes all six properties
 * back under the same snake_case names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils
import java.lang.reflect.Constructor

class FuelPackageCardDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelPackageCardDetailModel>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the branch numbers and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "product_id",
            "currency",
            "price_value",
            "coin",
            "premium",
            "type")

    /**
     * One adapter serves every String property, and intAdapter likewise serves all three Int
     * properties, not only the property named in the call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priceValue")

    @Volatile
    private var constructorRef: Constructor<FuelPackageCardDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FuelPackageCardDetailModel)"

    override fun fromJson(reader: JsonReader): FuelPackageCardDetailModel {
        var productId: String? = null
        var currency: String? = null
        // The Int slots start at 0 rather than null because the reflective call unboxes them into
        // primitive parameters, where a null would fail.
        var priceValue: Int? = 0
        var coin: Int? = 0
        var premium: Int? = 0
        var type: String? = null
        // Bit i is cleared when the property at options index i is read, so -1 means nothing was
        // found; a repeated key clears the same bit again and its later value wins.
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
                    productId = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("productId", "product_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    priceValue = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("priceValue", "price_value", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    coin = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("coin", "coin", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    premium = intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, meaning all six keys were read. For JSON
        // holding only product_id and coin the mask is -1 & ~1 & ~8 = -10, so the set bits tell
        // the defaults constructor to fill currency, priceValue, premium and type.
        return if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            FuelPackageCardDetailModel(productId as String, currency as String, priceValue as Int, coin as Int,
                    premium as Int, type as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FuelPackageCardDetailModel::class
                    .java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(productId, currency, priceValue, coin, premium, type,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelPackageCardDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("price_value")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
