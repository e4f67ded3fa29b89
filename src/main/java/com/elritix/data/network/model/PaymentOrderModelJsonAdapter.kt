/*
 * Converts PaymentOrderModel to and from JSON with eleven keys. fromJson tracks which keys arrived
 * in bits 0–10 of a mask. It builds the model directly when all eleven did, and otherwise goes
 * through Kotlin's defaults constructor, caching that reflective lookup in constructorRef. Int,
 * Double and String adapters are each created once and shared by every field of that type. toJson
 * emits the keys in declaration order, handing each Int field to JsonFieldWriter.writeField
 * together with the key that follows it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor

internal class PaymentOrderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentOrderModel>() {

    /**
     * Positions here must match the when branch numbers and the mask bits: order_coin is 0 and bit
     * 0, and paypal_url is 10 and bit 10.
     */
    private val options = JsonReader.Options
        .of(
            "order_coin", "order_premium", "order_fee",
            "order_create", "order_id", "order_status",
            "order_status_desc", "expiry_time", "product_id",
            "channel_code", "paypal_url",
        )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "coin")
    /**
     * Only price uses this adapter, so order_fee is read as a Double here.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "price")
    /**
     * Used for id, statusDesc, skuId, channel and paypalUrl; the "id" argument only labels errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Filled by the first object that lacks a key; later partial objects reuse it without another
     * getDeclaredConstructor call.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentOrderModel>? = null

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): PaymentOrderModel? {
        // Nullable locals hold both the adapter results and the placeholders; the as casts in the
        // full branch restore non-null types.
        var coin: Int? = 0
        var premium: Int? = 0
        var price: Double? = 0.0
        var createTime: Int? = 0
        var id: String? = null
        var status: Int? = 0
        var statusDesc: String? = null
        var expiryTime: Int? = 0
        var skuId: String? = null
        var channel: String? = null
        var paypalUrl: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown key and its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("coin", "order_coin", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("premium", "order_premium", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    // An integer such as 5 under order_fee still yields 5.0 through the Double
                    // adapter.
                    price = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("price", "order_fee", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    createTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("createTime", "order_create", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("id", "order_id", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("status", "order_status", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    statusDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("statusDesc", "order_status_desc", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    expiryTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    skuId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("skuId", "product_id", reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    channel = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("channel", "channel_code", reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    paypalUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("paypalUrl", "paypal_url", reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
            }
        }
        // With all eleven keys present, mask is -1 with bits 0–10 cleared, which is 0xFFFFF800; a
        // duplicate key clears the same bit again and leaves this unchanged.
        reader.endObject()
        // All fields present: call the primary constructor directly
        return if (mask == 0xFFFFF800.toInt()) {
            PaymentOrderModel(
                coin as Int, premium as Int, price as Double,
                createTime as Int, id as String, status as Int,
                statusDesc as String, expiryTime as Int, skuId as String,
                channel as String, paypalUrl as String,
            )
        } else {
            // Example: {"order_id":"A1","order_status":2} clears bits 4 and 5, leaving 0xFFFFFFCF,
            // so id and status are kept and the rest take their declared defaults, such as 0 for
            // coin and "" for paypalUrl. The parameter list must match the constructor's order, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<PaymentOrderModel> = constructorRef
                ?: PaymentOrderModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Double::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Missing fields pass their placeholders (0, 0.0 or null), which the constructor
            // ignores because their bits are set; the trailing null fills the marker slot.
            localConstructor.newInstance(
                coin,
                premium,
                price,
                createTime,
                id,
                status,
                statusDesc,
                expiryTime,
                skuId,
                channel,
                paypalUrl,
                mask,
                null,
            )
        }
    }

    /**
     * A null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentOrderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_coin")
        // Two writeField calls run back to back with no name call between them, each given the
        // next key (order_premium, then order_fee), and the Double write that follows has no name
        // call of its own.
        JsonFieldWriter.writeField(value.coin, intAdapter, writer, "order_premium")
        JsonFieldWriter.writeField(value.premium, intAdapter, writer, "order_fee")
        doubleAdapter.toJson(writer, value.price)
        writer.name("order_create")
        JsonFieldWriter.writeField(value.createTime, intAdapter, writer, "order_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("order_status")
        JsonFieldWriter.writeField(value.status, intAdapter, writer, "order_status_desc")
        stringAdapter.toJson(writer, value.statusDesc)
        writer.name("expiry_time")
        JsonFieldWriter.writeField(value.expiryTime, intAdapter, writer, "product_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channel)
        writer.name("paypal_url")
        stringAdapter.toJson(writer, value.paypalUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentOrderModel)"
    }
}
