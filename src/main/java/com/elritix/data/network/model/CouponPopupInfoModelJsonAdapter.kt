/*
 * Converts CouponPopupInfoModel to and from JSON objects keyed title, prize_desc, prize_end_time,
 * action_name and action. fromJson reads each known key through the shared string or int adapter
 * and records which keys appeared in a bit mask. If all five arrived, it builds the model with the
 * plain constructor. If any are missing, it uses Kotlin's default-argument constructor, found by
 * reflection once and cached. toJson always writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CouponPopupInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponPopupInfoModel>() {
    /**
     * Key order here fixes the indexes selectName returns, and the when branches in fromJson rely
     * on them: 0 is title through 4 is action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "prize_desc", "prize_end_time", "action_name", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "endTime")

    @Volatile
    private var constructorRef: Constructor<CouponPopupInfoModel>? = null

    override fun fromJson(reader: JsonReader): CouponPopupInfoModel {
        var title: String? = null
        var desc: String? = null
        // Starts at 0 rather than null because the reflective constructor's slot is a primitive
        // int; if the key never appears, the set mask bit makes the constructor use the default
        // instead.
        var endTime: Int? = 0
        var buttonText: String? = null
        var action: String? = null
        // All bits set means every property still needs its default; each key read clears its own
        // bit, from title at bit 0 to action at bit 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails with an exception naming the property and key
                    // instead of falling back to the default; a repeated key overwrites the
                    // earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "prize_desc", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "prize_end_time", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonText", "action_name", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were read. For
        // example, JSON holding only title gives mask 0xfffffffe, so the else branch runs and
        // desc, endTime, buttonText and action take their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CouponPopupInfoModel(
                title = title as String,
                desc = desc as String,
                endTime = endTime as Int,
                buttonText = buttonText as String,
                action = action as String
            )
        } else {
            val localConstructor: Constructor<CouponPopupInfoModel> =
                this.constructorRef ?:
                        CouponPopupInfoModel::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                title,
                desc,
                endTime,
                buttonText,
                action,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("prize_end_time")
        intAdapter.toJson(writer, value.endTime)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponPopupInfoModel)"
    }
}
