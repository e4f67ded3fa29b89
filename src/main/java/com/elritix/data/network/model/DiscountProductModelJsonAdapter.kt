/*
 * Reads and writes DiscountProductModel as a JSON object of ten keys through Moshi. fromJson walks
 * the object once and sends each known key to the adapter for its type. It records in a bit mask
 * which keys were seen and skips unknown keys. If all ten keys were present, it calls the primary
 * constructor. Otherwise it calls a cached reflective constructor that puts the model's defaults
 * in place of the missing values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import je.JsonUtils

import jsonwriter.JsonFieldWriter

import java.lang.reflect.Constructor

class DiscountProductModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountProductModel>() {
    @Volatile
    private var constructorRef: Constructor<DiscountProductModel>? = null

    /**
     * Positions 0 to 9 here are also the branch numbers in fromJson and the bit positions in mask0
     * (product_id is bit 0x1, images is bit 0x200), so changing the order of one means changing
     * the order of the others.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "product_id",
            "currency",
            "coin_name",
            "price",
            "average_reduction",
            "rule_desc",
            "discount_rank",
            "buy_image_url",
            "privileges",
            "images"
        )
    /**
     * One string adapter serves all six string properties. The last argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "skuId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "price")
    /**
     * MutableList and List both map to java.util.List, so this builds a plain
     * List<DiscountRankModel> type, just as the other list adapters build their types.
     */
    private val listOfDiscountRankModelAdapter: JsonAdapter<List<DiscountRankModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                DiscountRankModel::class.java
            ), emptySet(), "discountRank"
        )
    private val listOfPrivilegeModelAdapter: JsonAdapter<List<PrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrivilegeModel::class.java
            ), emptySet(), "privileges"
        )
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "images"
    )

    override fun fromJson(reader: JsonReader): DiscountProductModel {
        // Each local stays null, or 0 for price, until its key is read. The synthetic constructor
        // ignores any local left unset, because its mask bit is still set.
        var skuId: String? = null
        var currencyCode: String? = null
        var coinName: String? = null
        var price: Int? = 0
        var averageReduction: String? = null
        var ruleDesc: String? = null
        var discountRank: List<DiscountRankModel>? = null
        var imageUrl: String? = null
        var privileges: List<PrivilegeModel>? = null
        var images: List<String>? = null
        // All bits start set, and reading the key at position i clears bit 1 shl i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After selectName, an unrecognised key's name is still pending, so it is
                    // skipped before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skuId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("skuId", "product_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("currencyCode", "currency", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    coinName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("coinName", "coin_name", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    averageReduction = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "averageReduction",
                            "average_reduction",
                            reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    ruleDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("ruleDesc", "rule_desc", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    discountRank = listOfDiscountRankModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "discountRank",
                            "discount_rank",
                            reader
                        )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("imageUrl", "buy_image_url", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("privileges", "privileges", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    images = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is ~0x3FF, meaning all ten low bits were cleared. So every key was present, and
        // every !! below holds.
        if (mask0 == -1024) {
            return DiscountProductModel(
                skuId!!,
                currencyCode!!,
                coinName!!,
                price!!,
                averageReduction!!,
                ruleDesc!!,
                discountRank!!,
                imageUrl!!,
                privileges!!,
                images!!
            )
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<DiscountProductModel> = this.constructorRef
                ?: DiscountProductModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The eleventh argument is the mask and the twelfth is the marker slot. For example, a
            // payload that lacks only images leaves mask0 = -1024 | 0x200 = -512, so images
            // becomes emptyList() while the other nine values come from the JSON.
            return localConstructor.newInstance(
                skuId,
                currencyCode,
                coinName,
                price,
                averageReduction,
                ruleDesc,
                discountRank,
                imageUrl,
                privileges,
                images,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountProductModel?) {
        // A null model is rejected outright, so nullable writes must go through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value.coinName)
        writer.name("price")
        JsonFieldWriter.writeNamed(value.price, intAdapter, writer, "average_reduction")
        stringAdapter.toJson(writer, value.averageReduction)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value.ruleDesc)
        writer.name("discount_rank")
        // Each list is written through its element adapter, so nested DiscountRankModel and
        // PrivilegeModel objects use whatever adapters Moshi resolved for them.
        listOfDiscountRankModelAdapter.toJson(writer, value.discountRank)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value.privileges)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    /**
     * The adapter is identified by its model name, and 47 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DiscountProductModel").append(')')
    }
}
