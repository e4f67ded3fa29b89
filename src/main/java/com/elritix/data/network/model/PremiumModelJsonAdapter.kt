/*
 * Converts PremiumModel to and from JSON objects for Moshi. fromJson matches each key against the
 * options table, reads its value through a shared Int or String adapter and clears that
 * parameter's bit in a mask. After the object closes, a fully cleared mask sends control to the
 * ordinary constructor. Otherwise the synthetic defaults constructor, found once by reflection and
 * cached in constructorRef, receives the values with the mask. toJson writes all eleven keys in
 * option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class PremiumModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumModel>() {
    /**
     * Positions here are the indices selectName returns and must line up with the when branches
     * and the bit values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "premium_coin",
        "premium_remain",
        "premium_create",
        "premium_end",
        "type",
        "status",
        "desc",
        "action_name",
        "action",
        "book_name"
    )

    /**
     * Serves the six Int fields; stringAdapter serves the five String fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Stays null until a response lacks some key; the lookup result is then stored and reused by
     * later calls.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PremiumModel)"

    override fun fromJson(reader: JsonReader): PremiumModel {
        // Placeholders only: a field left at 0 or null because its key was absent is replaced by
        // the constructor default, since its bit stays set.
        var id: Int? = 0
        var premiumCoin: Int? = 0
        var premiumRemain: Int? = 0
        var premiumCreate: Int? = 0
        var premiumEnd: Int? = 0
        var type: String? = null
        var status: Int? = 0
        var desc: String? = null
        var buttonText: String? = null
        var action: String? = null
        var bookName: String? = null

        // Bits still set in the mask mark parameters that take their default value
        var i = -1
        // Parameter n owns bit 2^n: id is 1, premium_coin is 2, and so on up to book_name at 1024.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }

                0 -> {
                    // A null from the adapter ends parsing with JsonUtils.missingProperty, given
                    // the Kotlin name and the JSON key; these differ for coin, remain, createTime,
                    // endTime, buttonText and bookName.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("id", "id", reader)
                    i = i and 1.inv()
                }
                1 -> {
                    premiumCoin = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("coin", "premium_coin", reader)
                    i = i and 2.inv()
                }
                2 -> {
                    premiumRemain = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("remain", "premium_remain", reader)
                    i = i and 4.inv()
                }
                3 -> {
                    premiumCreate = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("createTime", "premium_create", reader)
                    i = i and 8.inv()
                }
                4 -> {
                    premiumEnd = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("endTime", "premium_end", reader)
                    i = i and 16.inv()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("type", "type", reader)
                    i = i and 32.inv()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("status", "status", reader)
                    i = i and 64.inv()
                }
                7 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("desc", "desc", reader)
                    i = i and 128.inv()
                }
                8 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("buttonText", "action_name", reader)
                    i = i and 256.inv()
                }
                9 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("action", "action", reader)
                    i = i and 512.inv()
                }
                10 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty("bookName", "book_name", reader)
                    i = i and 1024.inv()
                }
            }
        }
        reader.endObject()

        // -2048 is -1 with the low eleven bits cleared, so every key was present and each cast and
        // assertion holds. With only desc missing, 128 stays set, so i is -1920 and the reflective
        // branch runs.
        return if (i == -2048) {
            PremiumModel(
                id = id!!,
                coin = premiumCoin!!,
                remain = premiumRemain!!,
                createTime = premiumCreate!!,
                endTime = premiumEnd!!,
                type = type as String,
                status = status!!,
                desc = desc as String,
                buttonText = buttonText as String,
                action = action as String,
                bookName = bookName as String
            )
        } else {
            // Eleven field types, then Integer.TYPE for the mask and the marker class; if the
            // PremiumModel parameter list changes, this lookup fails at run time.
            val localConstructor = constructorRef ?: PremiumModel::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Passing i lets the constructor use defaults for set bits; the final null fills the
            // marker slot.
            localConstructor.newInstance(
                id,
                premiumCoin,
                premiumRemain,
                premiumCreate,
                premiumEnd,
                type,
                status,
                desc,
                buttonText,
                action,
                bookName,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PremiumModel?) {
        // Throws instead of writing null; wrap the adapter with nullSafe wherever a null model can
        // occur.
        val premium = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every field is written, so decoding this output takes the direct constructor path.
        writer.name("id")
        intAdapter.toJson(writer, premium.id)
        writer.name("premium_coin")
        intAdapter.toJson(writer, premium.coin)
        writer.name("premium_remain")
        intAdapter.toJson(writer, premium.remain)
        writer.name("premium_create")
        intAdapter.toJson(writer, premium.createTime)
        writer.name("premium_end")
        intAdapter.toJson(writer, premium.endTime)
        writer.name("type")
        stringAdapter.toJson(writer, premium.type)
        writer.name("status")
        intAdapter.toJson(writer, premium.status)
        writer.name("desc")
        stringAdapter.toJson(writer, premium.desc)
        writer.name("action_name")
        stringAdapter.toJson(writer, premium.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, premium.action)
        writer.name("book_name")
        stringAdapter.toJson(writer, premium.bookName)
        writer.endObject()
    }
}
