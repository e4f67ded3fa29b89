/*
 * Converts between JSON objects and RetainChargeInfoModel with Moshi. fromJson matches each key
 * against options by index and reads its value through the shared String or Int adapter. Each key
 * found clears one bit of a mask. The mask then decides whether the model is built with its
 * primary constructor or with Kotlin's defaults constructor, which is found by reflection once and
 * cached in constructorRef. toJson writes all twelve properties back under the same JSON names in
 * a fixed order. A JSON null for any key is rejected while reading, but an absent key leaves that
 * property to its default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

@Suppress("JoinDeclarationAndAssignment")
class RetainChargeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainChargeInfoModel>() {
    /**
     * Order matters: selectName returns the index of the matched name, and fromJson's branches 0
     * to 11 and the mask bit positions follow this order, so a name inserted here must shift both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text", "coin_num",
        "id", "name", "original_price", "premium", "premium_num", "priceValue", "prize", "currency",
        "to_stay_recharge_id")
    /**
     * One adapter is shared by all seven String properties, and the Int adapter below by all five
     * Int properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badgeColor")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coinNum")
    @Volatile
    private var constructorRef: Constructor<RetainChargeInfoModel>? = null

    /**
     * The capacity only presizes the builder; the result is
     * GeneratedJsonAdapter(RetainChargeInfoModel).
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RetainChargeInfoModel").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        // Locals are nullable so the !! in the primary-constructor call is checked. Int locals
        // start at 0 because the reflective constructor takes primitive ints and cannot receive
        // null. String locals left null are replaced by defaults wherever their mask bit is set.
        var badgeColor: String? = null
        var badgeText: String? = null
        var coinNum: Int? = 0
        var id: String? = null
        var name: String? = null
        var originalPrice: Int? = 0
        var premium: String? = null
        var premiumNum: Int? = 0
        var priceValue: Int? = 0
        var prize: String? = null
        var currency: String? = null
        var toStayRechargeId: Int? = 0
        reader.beginObject()
        // All 32 bits start set, and each key found clears bit N for option N. Bits 0 to 11
        // therefore record which properties were absent, and the upper 20 bits stay set.
        var mask: Int = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be skipped before its value so that unknown keys are consumed
                    // whole and extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, naming both the property and the JSON key; only an
                    // absent key may fall back to a default.
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("badgeColor",
                        "badge_color", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("badgeText",
                        "badge_text", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    coinNum = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("coinNum", "coin_num", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    originalPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("originalPrice", "original_price", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    premium = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    premiumNum = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("premiumNum", "premium_num", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    priceValue = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("priceValue", "priceValue", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    prize = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prize", "prize", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    // The error names currencyCode, and below retainId, which are the property
                    // names toJson reads, while the JSON keys stay currency and
                    // to_stay_recharge_id.
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("currencyCode",
                        "currency", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    toStayRechargeId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("retainId",
                        "to_stay_recharge_id", reader)
                    mask = mask and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, otherwise the defaults constructor.
        if (mask == 0xfffff000.toInt()) {
            // Example: with all twelve keys read, mask is 0xfffff000 and this path runs. If only
            // prize is missing, bit 9 (0x200) stays set, mask is 0xfffff200, and the reflective
            // path below runs instead.
            return RetainChargeInfoModel(badgeColor!!, badgeText!!, coinNum!!, id!!, name!!,
                originalPrice!!, premium!!, premiumNum!!, priceValue!!, prize!!, currency!!,
                toStayRechargeId!!)
        }
        // Looks up Kotlin's synthetic defaults constructor: the twelve property types, then an Int
        // mask whose set bits pick the parameters that take their default, then the marker.
        val constructorRef = this.constructorRef ?: RetainChargeInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, String::class.java,
        String::class.java, Int::class.java, Int::class.java, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructorRef.newInstance(badgeColor, badgeText, coinNum, id, name, originalPrice,
            premium, premiumNum, priceValue, prize, currency, toStayRechargeId, mask, null)
    }

    /**
     * A null model throws; wrap the adapter with nullSafe() to accept it. Every property is
     * written, including those equal to their defaults.
     */
    override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("coin_num")
        intAdapter.toJson(writer, value.coinNum)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("premium_num")
        intAdapter.toJson(writer, value.premiumNum)
        writer.name("priceValue")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("to_stay_recharge_id")
        intAdapter.toJson(writer, value.retainId)
        writer.endObject()
    }
}
