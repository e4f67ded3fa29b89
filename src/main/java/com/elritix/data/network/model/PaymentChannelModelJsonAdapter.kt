/*
 * Converts between JSON objects with snake_case keys and PaymentChannelModel, reading and writing
 * eleven fields through one String adapter and one Int adapter from Moshi. fromJson matches each
 * key to an index in the options table, stores the value in a local and clears that field's bit in
 * a mask. The mask then picks a path: the direct constructor when every key was seen, or else a
 * default-argument constructor found by reflection and cached in constructorRef for later calls.
 * toJson writes all eleven keys back in the same order as the options table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelModel>() {

    /**
     * Key order here fixes the indices that selectName returns, so the when branches 0 to 10 and
     * the mask bits 0x1 to 0x400 must keep this same order.
     */
    private val options: Options = Options.of(
        "badge_color", "badge_text", "channel_code", "channel_id", "channel_name",
        "channel_scale", "currency_code", "payment_type", "payment_logo",
        "country_code", "opc_id"
    )

    /**
     * All eight String fields share this adapter. The last argument only names a field for errors
     * raised by the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "badgeColor")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "channelId")

    @Volatile
    private var constructorRef: Constructor<PaymentChannelModel>? = null

    override fun toString() = "GeneratedJsonAdapter(PaymentChannelModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelModel {
        var badgeColor: String? = null
        var badgeText: String? = null
        var channelCode: String? = null
        // Int locals start at 0 rather than null. When a key is missing, the reflective call below
        // still gets a non-null value for its primitive int parameter instead of failing while
        // unboxing null.
        var channelId: Int? = 0
        var channelName: String? = null
        var channelScale: Int? = 0
        var currencyCode: String? = null
        var paymentType: String? = null
        var paymentLogo: String? = null
        var countryCode: String? = null
        var opcId: Int? = 0

        // Each set bit marks a constructor parameter that was not read and keeps its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown name. A repeated
            // key overwrites the earlier value and clears the same bit again. An explicit JSON
            // null for any field throws through Util.unexpectedNull rather than falling back to a
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    channelCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCode", "channel_code", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    channelId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    channelName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    channelScale = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelScale", "channel_scale", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    paymentType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    paymentLogo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentLogo", "payment_logo", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    opcId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("opcId", "opc_id", reader)
                    mask = mask and 0x400.inv()
                }
            -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value
                    // to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x7ff covers the eleven low bits, and mask equals its inverse only when every field's
        // bit was cleared, so each !! below holds. Example: JSON lacking only opc_id leaves bit
        // 0x400 set, so mask is 0xFFFFFC00 instead of 0xFFFFF800 and the else branch runs with
        // opcId still 0.
        return if (mask == 0x7ff.inv()) {
            PaymentChannelModel(
                badgeColor!!, badgeText!!, channelCode!!, channelId!!, channelName!!,
                channelScale!!, currencyCode!!, paymentType!!, paymentLogo!!, countryCode!!,
                opcId!!
            )
        } else {
            // The parameter list is the eleven field types followed by the mask int and Moshi's
            // marker class, matching Kotlin's default-argument constructor. Set bits in mask tell
            // that constructor which arguments to replace with defaults.
            val localConstructor = constructorRef ?: PaymentChannelModel::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                badgeColor, badgeText, channelCode, channelId, channelName,
                channelScale, currencyCode, paymentType, paymentLogo, countryCode,
                opcId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelModel?) {
        // Every key is written, including those at default values, so the output always carries
        // all eleven fields.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("badge_color"); stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text"); stringAdapter.toJson(writer, value.badgeText)
        writer.name("channel_code"); stringAdapter.toJson(writer, value.channelCode)
        writer.name("channel_id"); intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name"); stringAdapter.toJson(writer, value.channelName)
        writer.name("channel_scale"); intAdapter.toJson(writer, value.channelScale)
        writer.name("currency_code"); stringAdapter.toJson(writer, value.currencyCode)
        writer.name("payment_type"); stringAdapter.toJson(writer, value.paymentType)
        writer.name("payment_logo"); stringAdapter.toJson(writer, value.paymentLogo)
        writer.name("country_code"); stringAdapter.toJson(writer, value.countryCode)
        writer.name("opc_id"); intAdapter.toJson(writer, value.opcId)
        writer.endObject()
    }
}
