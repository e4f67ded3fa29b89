/*
 * Converts JSON objects with keys "code", "desc" and "data" to and from PaymentResultModel,
 * storing "desc" in the message property. fromJson reads the object once, hands each known key to
 * a per-type delegate adapter and clears one mask bit per property read. The final mask chooses
 * between the plain constructor and a reflective call to the defaults-aware constructor cached in
 * constructorRef. toJson writes the same three keys in fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PaymentResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResultModel>() {

    /**
     * selectName returns the index into this list (0 code, 1 desc, 2 data), and the when branches
     * in fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel> = moshi.adapter(
        DialogRecommendModel::class.java,
        emptySet(),
        "data"
    )

    /**
     * Found by reflection on the first read that lacks a key, then reused for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentResultModel>? = null

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentResultModel {
        return reader.run {
            var code: Int? = 0
            var message: String? = null
            var data: DialogRecommendModel? = null
            // A bit is cleared for every property read; set bits fall back to constructor defaults.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        code = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "desc", reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        data = dialogRecommendModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        // Unknown names give -1; the name and its whole value, however deeply
                        // nested, are skipped.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -8 means bits 0 to 2 are cleared, so all three keys were read. For
            // {"code":200,"data":{...}} only bits 0 and 2 clear, giving -6, and the reflective
            // path gives message its default.
            when (mask) {
                -8 -> PaymentResultModel(code!!, message as String, data as DialogRecommendModel)
                else -> {
                    val constructor = constructorRef ?: PaymentResultModel::class.java
                        .getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            DialogRecommendModel::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
                    // The two nulls after data fill the two extra String parameters. Bits 3 and 4
                    // of mask are never cleared, so those parameters take their defaults; the
                    // final null fills the marker slot.
                    constructor.newInstance(code, message, data, null, null, mask, null)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentResultModel?) {
        writer.run {
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("code")
            intAdapter.toJson(writer, value.code)
            name("desc")
            stringAdapter.toJson(writer, value.message)
            name("data")
            dialogRecommendModelAdapter.toJson(writer, value.data)
            endObject()
        }
    }

    override fun toString(): String = buildString() {
        append("GeneratedJsonAdapter(").append("PaymentResultModel").append(')')
    }
}
