/*
 * Converts PaymentMessageModel to and from a JSON object with seven keys, using one shared Int
 * adapter and one shared String adapter. fromJson accepts the keys in any order and records which
 * ones arrived in an int mask. It then calls the primary constructor, or, when some keys are
 * missing, Kotlin's defaults constructor, which it finds by reflection once and caches. toJson
 * writes the keys in a fixed order, mixing writer.name calls with JsonFieldWriter.writeField calls
 * that are handed the key that follows.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor

internal class PaymentMessageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMessageModel>() {

    /**
     * selectName returns a position in this list, so 0 is code and 6 is order_fee; reordering it
     * means reordering the when branches and the mask bits too.
     */
    private val options = JsonReader.Options
        .of(
            "code", "desc", "message", "coin",
            "premium", "order_type", "order_fee",
        )

    /**
     * Shared by code, coin, premium and order_type; the field-name argument only labels Moshi's
     * error messages.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<PaymentMessageModel>? = null

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): PaymentMessageModel? {
        // Ints start at 0 and strings at null as placeholders; a missing field's placeholder is
        // ignored because its mask bit stays set.
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        var coin: Int? = 0
        var premium: Int? = 0
        var orderType: Int? = 0
        var orderFee: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra keys never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected through unexpectedNull instead of falling back to
                    // the default; a repeated key overwrites the earlier value.
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("code", "code", reader)
                    // 0xFFFFFFFE clears bit 0; the later branches clear bits 1 through 6 in key
                    // order.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("message", "message", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("coin", "coin", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    orderType = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("orderType", "order_type", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    orderFee = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("orderPrice", "order_fee", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor directly
        return if (mask == 0xFFFFFF80.toInt()) {
            PaymentMessageModel(
                code as Int,
                desc as String,
                message as String,
                coin as Int,
                premium as Int,
                orderType as Int,
                orderFee as String,
            )
        } else {
            // Example: JSON holding only code and message leaves mask 0xFFFFFFFA, with bits 1 and
            // 3–6 set, so the constructor keeps those two values and uses defaults for desc, coin,
            // premium, order_type and order_fee.
            val localConstructor: Constructor<PaymentMessageModel> = constructorRef
                ?: PaymentMessageModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // The mask goes into the Int slot and null fills the marker parameter.
            localConstructor.newInstance(
                code,
                desc,
                message,
                coin,
                premium,
                orderType,
                orderFee,
                mask,
                null,
            )
        }
    }

    /**
     * A null model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // writeField is passed the next key, desc, and no writer.name("desc") follows, so the desc
        // value on the next line depends on this call order.
        JsonFieldWriter.writeField(value.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("coin")
        JsonFieldWriter.writeField(value.coin, intAdapter, writer, "premium")
        JsonFieldWriter.writeField(value.premium, intAdapter, writer, "order_type")
        JsonFieldWriter.writeField(value.orderType, intAdapter, writer, "order_fee")
        stringAdapter.toJson(writer, value.orderPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMessageModel)"
    }
}
