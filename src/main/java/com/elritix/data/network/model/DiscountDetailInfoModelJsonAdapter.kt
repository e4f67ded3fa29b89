/*
 * Converts DiscountDetailInfoModel to and from JSON with Moshi's streaming reader and writer. The
 * constructor looks up one delegate adapter per property type from the Moshi instance, and both
 * fromJson and toJson send each field through those delegates. Reading matches each key by index
 * against a fixed options table, collects values into nullable locals, then builds the model once
 * the object closes. Writing emits every property under its JSON key in the same order. The
 * options list, the when branches and the toJson key order all follow the model's constructor
 * order and must stay aligned.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class DiscountDetailInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscountDetailInfoModel>() {
    /**
     * The index of each name is the number selectName returns and the number the when branch in
     * fromJson keys on, so inserting or reordering a name shifts every later branch; a name not in
     * this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "price",
        "currency", "discount", "discount_desc", "is_bought", "expiry_time", "average_reduction",
        "total_reduction_coin", "total_reduction_replace_text", "buy_image_url",
        "bought_image_url", "rule_desc", "discount_rank", "privileges", "banner", "tj")

    /**
     * All eight String properties share this adapter, so it is looked up once rather than once per
     * field; the trailing argument names the property the lookup is made for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    /**
     * The four Int properties share this adapter: price, discount, expiryTime and
     * totalReductionCoin.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBought")

    /**
     * The element type is built with Types.newParameterizedType because List<DiscountRankModel>
     * has no class literal of its own after erasure.
     */
    private val listOfDiscountRankModelAdapter:
            JsonAdapter<List<DiscountRankModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiscountRankModel::class.java),
            emptySet(), "discountRank")

    private val listOfPrivilegeModelAdapter: JsonAdapter<List<PrivilegeModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrivilegeModel::class.java),
            emptySet(), "privileges")

    private val dialogRecommendBannerModelAdapter: JsonAdapter<DialogRecommendBannerModel> =
        moshi.adapter(DialogRecommendBannerModel::class.java, emptySet(), "banner")

    /**
     * This adapter is named after the Kotlin property recommends, even though its JSON key is tj.
     */
    private val storeRecommendModelAdapter: JsonAdapter<StoreRecommendModel> =
        moshi.adapter(StoreRecommendModel::class.java, emptySet(), "recommends")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountDetailInfoModel)"

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value. An explicit JSON
     * null for any known key throws unexpectedNull rather than falling back to the default.
     */
    override fun fromJson(reader: JsonReader): DiscountDetailInfoModel {
        // Locals start at the same defaults as the data class constructor, so a key absent from
        // the JSON keeps its default. For example, {"price":5,"banner":{...},"tj":{...}} yields
        // productId "" and price 5, with both lists empty.
        var productId: String? = ""
        var price: Int? = 0
        var currencyCode: String? = ""
        var discount: Int? = 0
        var discountDesc: String? = ""
        var isBought: Boolean? = false
        var expiryTime: Int? = 0
        var averageReduction: String? = ""
        var totalReductionCoin: Int? = 0
        var totalReplaceText: String? = ""
        var buyImageUrl: String? = ""
        var boughtImageUrl: String? = ""
        var ruleDesc: String? = ""
        var discountRank: List<DiscountRankModel>? = emptyList()
        var privileges: List<PrivilegeModel>? = emptyList()
        // banner and recommends start null because the model gives them no default, which makes
        // them the only required keys.
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 when it
            // matches none.
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId", "product_id", reader)
                1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                2 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currencyCode", "currency", reader)
                3 -> discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
                    "discount", reader)
                4 -> discountDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountDesc", "discount_desc", reader)
                5 -> isBought = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isBought", "is_bought", reader)
                6 -> expiryTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiryTime", "expiry_time", reader)
                7 -> averageReduction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "averageReduction", "average_reduction", reader)
                8 -> totalReductionCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalReductionCoin", "total_reduction_coin", reader)
                9 -> totalReplaceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalReplaceText", "total_reduction_replace_text", reader)
                10 -> buyImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buyImageUrl", "buy_image_url", reader)
                11 -> boughtImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "boughtImageUrl", "bought_image_url", reader)
                12 -> ruleDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ruleDesc", "rule_desc", reader)
                13 -> discountRank = listOfDiscountRankModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountRank", "discount_rank", reader)
                14 -> privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privileges", "privileges", reader)
                15 -> banner = dialogRecommendBannerModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banner", "banner", reader)
                16 -> recommends = storeRecommendModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommends", "tj", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For an unknown key selectName leaves the name unconsumed, so skipName must
                    // run first to discard the key, and then skipValue discards its whole value,
                    // nested objects included.
                    reader.skipValue()
                }
            }
        }
        // The loop ends only when hasNext reports no more names, so this consumes the closing
        // brace of the object being decoded.
        reader.endObject()
        // Of these checks, only banner and recommends can throw missingProperty, since every other
        // local starts non-null and is only ever assigned non-null values; the error names both
        // the property and its JSON key.
        return DiscountDetailInfoModel(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency",
                reader),
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            discountDesc = discountDesc ?: throw Util.missingProperty("discountDesc",
                "discount_desc", reader),
            isBought = isBought ?: throw Util.missingProperty("isBought", "is_bought", reader),
            expiryTime = expiryTime ?: throw Util.missingProperty("expiryTime", "expiry_time",
                reader),
            averageReduction = averageReduction ?: throw Util.missingProperty("averageReduction",
                "average_reduction", reader),
            totalReductionCoin = totalReductionCoin ?: throw Util.missingProperty(
                "totalReductionCoin", "total_reduction_coin", reader),
            totalReplaceText = totalReplaceText ?: throw Util.missingProperty("totalReplaceText",
                "total_reduction_replace_text", reader),
            buyImageUrl = buyImageUrl ?: throw Util.missingProperty("buyImageUrl", "buy_image_url",
                reader),
            boughtImageUrl = boughtImageUrl ?: throw Util.missingProperty("boughtImageUrl",
                "bought_image_url", reader),
            ruleDesc = ruleDesc ?: throw Util.missingProperty("ruleDesc", "rule_desc", reader),
            discountRank = discountRank ?: throw Util.missingProperty("discountRank",
                "discount_rank", reader),
            privileges = privileges ?: throw Util.missingProperty("privileges", "privileges",
                reader),
            banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
            recommends = recommends ?: throw Util.missingProperty("recommends", "tj", reader)
        )
    }

    /**
     * Writes the full object every time, defaults included, so an empty productId is emitted as ""
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, value: DiscountDetailInfoModel?) {
        // A null model is refused here; callers that need to write null must use the nullSafe
        // wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, with recommends going out under
        // tj so the output reads back through fromJson.
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value.discountDesc)
        writer.name("is_bought")
        booleanAdapter.toJson(writer, value.isBought)
        writer.name("expiry_time")
        intAdapter.toJson(writer, value.expiryTime)
        writer.name("average_reduction")
        stringAdapter.toJson(writer, value.averageReduction)
        writer.name("total_reduction_coin")
        intAdapter.toJson(writer, value.totalReductionCoin)
        writer.name("total_reduction_replace_text")
        stringAdapter.toJson(writer, value.totalReplaceText)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value.buyImageUrl)
        writer.name("bought_image_url")
        stringAdapter.toJson(writer, value.boughtImageUrl)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value.ruleDesc)
        writer.name("discount_rank")
        listOfDiscountRankModelAdapter.toJson(writer, value.discountRank)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value.privileges)
        writer.name("banner")
        dialogRecommendBannerModelAdapter.toJson(writer, value.banner)
        writer.name("tj")
        storeRecommendModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }
}
