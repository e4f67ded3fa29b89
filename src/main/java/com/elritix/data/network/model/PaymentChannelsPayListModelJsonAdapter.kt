/*
 * Converts between JSON objects with keys "channel_list", "charge_list" and "is_review" and
 * PaymentChannelsPayListModel. Both lists go through list adapters that Moshi builds from their
 * element types, and the flag goes through a Boolean adapter. fromJson reads keys into locals and
 * clears one mask bit per key. It then builds the model directly if all three keys appeared, or
 * through a cached default-argument constructor otherwise. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentChannelsPayListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentChannelsPayListModel>() {

    /**
     * Indices 0, 1 and 2 from selectName map to bits 0x1, 0x2 and 0x4 in fromJson, so reordering
     * this list means changing both.
     */
    private val options: Options = Options.of("channel_list", "charge_list", "is_review")

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(), "channels"
        )

    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java),
            emptySet(), "products"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReview")

    @Volatile
    private var constructorRef: Constructor<PaymentChannelsPayListModel>? = null

    override fun toString() = "GeneratedJsonAdapter(PaymentChannelsPayListModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelsPayListModel {
        var channels: List<PaymentChannelModel>? = null
        var products: List<PurchaseProductModel>? = null
        var isReview = false

        // Each set bit marks a constructor parameter that was not read and keeps its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a JSON null under any known key throws rather than
            // keeping the default.
            when (reader.selectName(options)) {
                0 -> {
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channels", "channel_list", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    products = listOfPurchaseProductModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "charge_list", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isReview = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReview", "is_review", reader)
                    mask = mask and 0x4.inv()
                }
            -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an empty object {} never clears a bit, so mask stays -1 and the reflective
        // branch builds the model with both lists and the flag taken from their defaults.
        return if (mask == 0x7.inv()) {
            PaymentChannelsPayListModel(channels!!, products!!, isReview)
        } else {
            // The constructor is looked up once and kept in the volatile constructorRef. Its
            // signature is the three property types plus the mask int and Moshi's marker class.
            val localConstructor = constructorRef ?: PaymentChannelsPayListModel::class.java
                .getDeclaredConstructor(
                    List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(channels, products, isReview, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsPayListModel?) {
        // A null model is refused here; wrapping the adapter with nullSafe() is how to write JSON
        // null.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("channel_list"); listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("charge_list"); listOfPurchaseProductModelAdapter.toJson(writer, value.products)
        writer.name("is_review"); booleanAdapter.toJson(writer, value.isReview)
        writer.endObject()
    }
}
