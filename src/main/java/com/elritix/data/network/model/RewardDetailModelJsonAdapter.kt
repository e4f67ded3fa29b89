/*
 * Converts between JSON objects and RewardDetailModel. fromJson matches seven keys by index in
 * options, reads them through shared Int and String adapters, and records each key found by
 * clearing a mask bit. If every key was found, the primary constructor is called directly.
 * Otherwise Kotlin's defaults constructor is looked up once by reflection, cached in
 * constructorRef, and given the mask. toJson writes all seven properties under the same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

@Suppress("JoinDeclarationAndAssignment")
class RewardDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetailModel>() {
    /**
     * Index order here fixes branch numbers and mask bits: id is bit 0, book_name bit 5 and
     * prize_desc bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cost_time", "cost_coin",
        "cost_premium", "book_id", "book_name", "prize_desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")
    /**
     * Filled on the first parse that misses a key; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RewardDetailModel>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RewardDetailModel").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RewardDetailModel {
        // Int locals start at 0 because the reflective constructor takes primitive ints and cannot
        // receive null. For an absent key this 0 is ignored in favour of the default, which is
        // also 0 for every Int here.
        var id: Int? = 0
        var costTime: Int? = 0
        var costCoin: Int? = 0
        var costPremium: Int? = 0
        var bookId: Int? = 0
        var bookName: String? = null
        var prizeDesc: String? = null
        reader.beginObject()
        var mask: Int = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, unlike a missing key, which leaves its bit set
                    // so the default is used.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    costTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    costCoin = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("costCoin", "cost_coin", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    costPremium = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("costPremium", "cost_premium", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bookName",
                        "book_name", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    prizeDesc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prizeDesc",
                        "prize_desc", reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, otherwise the defaults constructor.
        if (mask == 0xffffff80.toInt()) {
            // Seven cleared bits give 0xffffff80. For example, a payload lacking book_name leaves
            // bit 5 (0x20) set, giving mask 0xffffffa0, and falls through to the constructor
            // below.
            return RewardDetailModel(id!!, costTime!!, costCoin!!, costPremium!!, bookId!!, bookName!!, prizeDesc!!)
        }
        // Parameters are five primitive ints, two Strings, the Int mask, then the marker class.
        // The list must match the synthetic constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructorRef = this.constructorRef ?: RewardDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Reflection unboxes the Int locals, and the trailing null fills the marker parameter.
        return constructorRef.newInstance(id, costTime, costCoin, costPremium, bookId, bookName,
            prizeDesc, mask, null)
    }

    /**
     * A null model throws; wrap the adapter with nullSafe() to allow it. Each property is written
     * even when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value: RewardDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cost_time")
        intAdapter.toJson(writer, value.costTime)
        writer.name("cost_coin")
        intAdapter.toJson(writer, value.costCoin)
        writer.name("cost_premium")
        intAdapter.toJson(writer, value.costPremium)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.endObject()
    }
}
