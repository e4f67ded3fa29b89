/*
 * Converts BalanceModel to and from a JSON object of seven integer counters such as coin,
 * gold_total and cash_remain, with one int adapter reading and writing every counter. fromJson
 * accepts the keys in any order, skips unknown ones and records each counter it sets as a cleared
 * bit in mask0. A full set of counters goes through the direct constructor, and a partial one
 * through a cached reflective constructor that receives the mask. toJson writes all seven keys in
 * the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {
    /**
     * Index i here is when branch i and mask bit i below, so the seven names must stay aligned
     * with both.
     */
    private val options: Options = Options.of("coin", "premium",
            "dedicated_premium", "gold_total", "gold_remain", "cash_total", "cash_remain")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "coin")

    /**
     * Looked up once, on the first incomplete object; volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BalanceModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BalanceModel)"

    override fun fromJson(reader: JsonReader): BalanceModel {
        var mask0 = -1
        // Zeros are used rather than nulls because these values go into primitive int parameters
        // on the reflective path, where newInstance rejects null; the mask bit marks each one for
        // replacement.
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        var goldTotal: Int? = 0
        var goldRemain: Int? = 0
        var cashTotal: Int? = 0
        var cashRemain: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is consumed whole, including any nested value, so the loop
                    // continues at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any counter throws, naming both the property and its key.
                    coin = intAdapter.fromJson(reader) ?: throw unexpectedNull("coin", "coin",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw unexpectedNull("premium",
                            "premium", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "dedicatedPremium", "dedicated_premium", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    goldTotal = intAdapter.fromJson(reader) ?: throw unexpectedNull("goldTotal",
                            "gold_total", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    goldRemain = intAdapter.fromJson(reader) ?: throw unexpectedNull("goldRemain",
                            "gold_remain", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    cashTotal = intAdapter.fromJson(reader) ?: throw unexpectedNull("cashTotal",
                            "cash_total", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    cashRemain = intAdapter.fromJson(reader) ?: throw unexpectedNull("cashRemain",
                            "cash_remain", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xffffff80.toInt()) {
            BalanceModel(coin!!, premium!!, dedicatedPremium!!, goldTotal!!, goldRemain!!,
                    cashTotal!!, cashRemain!!)
        } else {
            val localConstructor: Constructor<BalanceModel> = constructorRef ?:
            BalanceModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter, which carries no real value.
            localConstructor.newInstance(coin, premium, dedicatedPremium, goldTotal, goldRemain,
                    cashTotal, cashRemain, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BalanceModel?) {
        // Throws IllegalArgumentException when given null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Every counter is written, zeros included, so the output always has seven keys.
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("gold_total")
        intAdapter.toJson(writer, value.goldTotal)
        writer.name("gold_remain")
        intAdapter.toJson(writer, value.goldRemain)
        writer.name("cash_total")
        intAdapter.toJson(writer, value.cashTotal)
        writer.name("cash_remain")
        intAdapter.toJson(writer, value.cashRemain)
        writer.endObject()
    }
}
