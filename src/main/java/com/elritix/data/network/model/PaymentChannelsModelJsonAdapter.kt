/*
 * Converts between JSON objects with keys "data" and "is_review" and PaymentChannelsModel, and
 * hands the list to a Moshi-supplied adapter for List<PaymentChannelModel>. fromJson records the
 * keys it read in a bit mask. When both keys were present it calls the constructor directly;
 * otherwise it uses a default-argument constructor found by reflection and cached in
 * constructorRef. toJson always writes both keys.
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

class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {

    private val options: Options = Options.of("data", "is_review")

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(), "channels"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReview")

    @Volatile
    private var constructorRef: Constructor<PaymentChannelsModel>? = null

    override fun toString() = "GeneratedJsonAdapter(PaymentChannelsModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelsModel {
        var channels: List<PaymentChannelModel>? = null
        // isReview is a plain Boolean starting at false, so it needs no !! and gives the
        // reflective call a valid primitive when the key is absent.
        var isReview = false

        // Each set bit marks a constructor parameter that was not read and keeps its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for "data" or "is_review" throws instead of keeping the default,
            // and unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channels", "data", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    isReview = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReview", "is_review", reader)
                    mask = mask and 0x2.inv()
                }
            -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both low bits cleared means both keys were read. Example: {"data":[]} clears only 0x1
        // and leaves mask at 0xFFFFFFFE, so the reflective path runs and isReview takes its
        // default of false.
        return if (mask == 0x3.inv()) {
            PaymentChannelsModel(channels!!, isReview)
        } else {
            // The parameters are List, boolean, the mask int and Moshi's marker type. Bit 0x1 set
            // when "data" was missing makes the constructor replace the null channels passed here
            // with emptyList().
            val localConstructor = constructorRef ?: PaymentChannelsModel::class.java
                .getDeclaredConstructor(
                    List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(channels, isReview, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsModel?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("data"); listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("is_review"); booleanAdapter.toJson(writer, value.isReview)
        writer.endObject()
    }
}
