/*
 * Reads and writes GiftPackItemModel with Moshi, mapping day, icon, id, num and prize_id onto its
 * properties. fromJson records each key it meets by clearing one bit of a five-bit mask. When all
 * five keys were present, it calls the primary constructor directly. Otherwise it looks up a
 * reflective constructor that takes the mask, caches it, and lets it fill absent properties with
 * the model's defaults of 0 and the empty string. toJson always emits all five keys in declaration
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GiftPackItemModel].
 */
class GiftPackItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<GiftPackItemModel>() {

    /**
     * Indices 0 to 4 returned by selectName follow this key order and select the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day",
        "icon",
        "id",
        "num",
        "prize_id"
    )

    /**
     * Shared by the four Int properties day, id, num and prize_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "day"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon"
    )

    @Volatile
    private var constructorRef: Constructor<GiftPackItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GiftPackItemModel)"

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): GiftPackItemModel {
        // Int locals start at 0 so that, while their bit is still set, the reflective call can
        // unbox a value into the primitive parameter, which the constructor then replaces with the
        // default.
        var day: Int? = 0
        var icon: String? = null
        var id: Int? = 0
        var num: Int? = 0
        var prizeId: Int? = 0
        // Each bit is cleared once the matching property has been read; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here raises the Util.unexpectedNull error even though the model
                    // has a default; only an absent key gets the default.
                    day = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("day", "day", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    num = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("num", "num", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    prizeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Keys outside the five options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0x1 through 0x10 all cleared. For example, an object lacking icon
        // keeps bit 0x2 and ends at -30, so it goes through the constructor below.
        if (mask == -32) {
            return GiftPackItemModel(
                day = day as Int,
                icon = icon as String,
                id = id as Int,
                num = num as Int,
                prizeId = prizeId as Int
            )
        }
        val localConstructor: Constructor<GiftPackItemModel> = constructorRef
            ?: GiftPackItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The arguments are the five values, then mask, then null for the marker slot.
        return localConstructor.newInstance(day, icon, id, num, prizeId, mask, null)
    }

    @Suppress("ReturnCount")
    override fun toJson(writer: JsonWriter, value: GiftPackItemModel?) {
        if (value == null) {
            // Null models must be handled by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.endObject()
    }
}
