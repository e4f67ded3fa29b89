/*
 * Converts PurchaseProductModel to and from a JSON object with eighteen keys, mapping JSON names
 * such as badge_text and currency onto the model's properties. Reading goes through one shared
 * adapter per value type and records in a bit mask which keys appeared. When all eighteen were
 * read it calls the primary constructor; otherwise it calls Kotlin's default-argument constructor,
 * found by reflection. Writing emits every property under its JSON name in a fixed order. The
 * reflective constructor is cached in a volatile field shared by all calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here to obtain the delegate adapters and is not kept as a
 * property.
 */
internal class PurchaseProductModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseProductModel>() {
    /**
     * Each name's position is the index that selectName returns, so the branches in fromJson and
     * their bit numbers depend on this order; for example "currency" is index 5 and clears bit 5,
     * and a key not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of (
        "id",
        "name",
        "premium",
        "priceValue",
        "first",
        "currency",
        "type",
        "badge_text",
        "badge_color",
        "is_open_vip",
        "vip_premium",
        "prize",
        "coin_num",
        "premium_num",
        "is_activity",
        "expiry_time",
        "current_time",
        "is_new_user_event",
    )

    /**
     * A single string adapter is shared by every string property, not only id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The primitive int class is requested, so a JSON number is read into a non-null Int;
     * javaPrimitiveType is never null for Int, so the !! holds.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priceValue")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "first")

    /**
     * One long adapter serves both expiry_time and current_time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiryTime")

    /**
     * This is the default-argument constructor. It is looked up on the first read that lacks some
     * key and reused afterwards; volatile makes a value stored by one thread visible to the
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseProductModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    /**
     * Reads one JSON object. A JSON null for any key throws at that key, unknown keys are skipped,
     * and a repeated key keeps its last value while its bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        var id: String? = null
        var name: String? = null
        var premium: String? = null
        // These zeros and falses are only placeholders. If the key is missing, the still-set mask
        // bit makes the constructor use the parameter's default instead of the placeholder.
        var priceValue = 0
        var first = false
        var currencyCode: String? = null
        var type: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var isOpenVip = false
        var vipPremium: String? = null
        var prize: String? = null
        var coinNum: String? = null
        var premiumNum: String? = null
        var isActivity = false
        var expiryTime = 0L
        var currentTime = 0L
        var isNewUserEvent = false
        // Bit n is cleared once the n-th property has been read
        var mask0 = -1
        // mask0 starts at -1, which has all 32 bits set, so every property counts as missing until
        // its key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, so no string
            // comparison is needed in the branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and skipValue drop an unknown key together with its whole value,
                    // nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id is non-nullable, so a JSON null is rejected rather than stored; the error
                    // is given both the property name and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // 1.inv() is all ones except bit 0, so and-ing with it clears only the id bit
                    // and leaves the others as they were.
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    premium = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "premium",
                        "premium",
                        reader
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    priceValue = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "priceValue",
                        "priceValue",
                        reader
                    )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    first = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "first",
                        "first",
                        reader
                    )
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    // The property currencyCode comes from the JSON key "currency", which is why
                    // the two names in the error differ.
                    currencyCode =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "currencyCode",
                            "currency",
                            reader
                        )
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "badgeText",
                        "badge_text",
                        reader
                    )
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "badgeColor",
                        "badge_color",
                        reader
                    )
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    isOpenVip =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "isOpenVip",
                            "is_open_vip",
                            reader
                        )
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    vipPremium =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "vipPremium",
                            "vip_premium",
                            reader
                        )
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    prize = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "prize",
                        "prize",
                        reader
                    )
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    coinNum =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "coinNum",
                            "coin_num",
                            reader
                        )
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    premiumNum =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "premiumNum",
                            "premium_num",
                            reader
                        )
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    isActivity =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "isActivity",
                            "is_activity",
                            reader
                        )
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    expiryTime =
                        longAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "expiryTime",
                            "expiry_time",
                            reader
                        )
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    currentTime =
                        longAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "currentTime",
                            "current_time",
                            reader
                        )
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    isNewUserEvent =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "isNewUserEvent",
                            "is_new_user_event",
                            reader
                        )
                    mask0 = mask0 and (1 shl 17).inv()
                }
            }
        }
        reader.endObject()
        // -262144 is -1 with its low 18 bits cleared (2^18 = 262144), meaning every key was read.
        // Each bit is cleared only after a non-null value has been assigned, so the !! below
        // cannot fail on this path.
        if (mask0 == -262144) {
            return PurchaseProductModel(
                id!!,
                name!!,
                premium!!,
                priceValue,
                first,
                currencyCode!!,
                type!!,
                badgeText!!,
                badgeColor!!,
                isOpenVip,
                vipPremium!!,
                prize!!,
                coinNum!!,
                premiumNum!!,
                isActivity,
                expiryTime,
                currentTime,
                isNewUserEvent
            )
        } else {
            // Kotlin's default-argument constructor takes the 18 values followed by an int mask
            // and a marker parameter. A lookup is made only while constructorRef is still empty.
            val localConstructor: Constructor<PurchaseProductModel> = this.constructorRef ?:
            PurchaseProductModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Long::class.java,
                Long::class.java,
                Boolean::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // A set bit in the mask tells the constructor to ignore that passed value and use the
            // default. For example, if only expiry_time is missing, mask0 is -262144 + (1 shl 15)
            // = -229376. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                premium,
                priceValue,
                first,
                currencyCode,
                type,
                badgeText,
                badgeColor,
                isOpenVip,
                vipPremium,
                prize,
                coinNum,
                premiumNum,
                isActivity,
                expiryTime,
                currentTime,
                isNewUserEvent,
                mask0,
                null,
            )
        }
    }

    /**
     * A null model throws NullPointerException; wrapping this adapter with nullSafe() makes a null
     * model be written as JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseProductModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eighteen keys are written every time, in the same order as options, including values
        // equal to their defaults.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name
        )
        writer.name("premium")
        stringAdapter.toJson(
            writer,
            value.premium
        )
        writer.name("priceValue")
        intAdapter.toJson(
            writer,
            value.priceValue
        )
        writer.name("first")
        booleanAdapter.toJson(
            writer,
            value.first
        )
        // currencyCode goes out under "currency", the same key fromJson reads, so a round trip
        // keeps it.
        writer.name("currency")
        stringAdapter.toJson(
            writer,
            value.currencyCode
        )
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value.type
        )
        writer.name("badge_text")
        stringAdapter.toJson(
            writer,
            value.badgeText
        )
        writer.name("badge_color")
        stringAdapter.toJson(
            writer,
            value.badgeColor
        )
        writer.name("is_open_vip")
        booleanAdapter.toJson(
            writer,
            value.isOpenVip
        )
        writer.name("vip_premium")
        stringAdapter.toJson(
            writer,
            value.vipPremium
        )
        writer.name("prize")
        stringAdapter.toJson(
            writer,
            value.prize
        )
        writer.name("coin_num")
        stringAdapter.toJson(
            writer,
            value.coinNum
        )
        writer.name("premium_num")
        stringAdapter.toJson(
            writer,
            value.premiumNum
        )
        writer.name("is_activity")
        booleanAdapter.toJson(
            writer,
            value.isActivity
        )
        // Both timestamps are written as JSON numbers through the shared long adapter.
        writer.name("expiry_time")
        longAdapter.toJson(
            writer,
            value.expiryTime
        )
        writer.name("current_time")
        longAdapter.toJson(
            writer,
            value.currentTime
        )
        writer.name("is_new_user_event")
        booleanAdapter.toJson(
            writer,
            value.isNewUserEvent
        )
        writer.endObject()
    }
}
