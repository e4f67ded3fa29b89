/*
 * Converts between JSON objects and UserBadgeModel, whose six properties are all BadgeItemModel?
 * values handled by one shared delegate adapter. fromJson matches keys by their position in
 * options, records which keys appeared in a bitmask, and then builds the model. It uses the
 * primary constructor when all six keys appeared, and otherwise a default-argument constructor
 * found by reflection and cached in constructorRef. toJson writes all six keys in the same fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBadgeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserBadgeModel>() {
    /**
     * selectName returns the index into this list, and that index picks both the when branch in
     * fromJson and the bit it clears, so reordering keys here without changing both would put
     * values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pay",
        "feedback",
        "task_daily",
        "message_center",
        "event_center",
        "prize_center"
    )

    /**
     * All six properties share the type BadgeItemModel?, so this single delegate reads and writes
     * every key.
     */
    private val nullableBadgeItemModelAdapter: JsonAdapter<BadgeItemModel?> =
        moshi.adapter<BadgeItemModel?>(
            BadgeItemModel::class.java, emptySet(), "pay"
        )

    @Volatile
    private var constructorRef: Constructor<UserBadgeModel>? = null

    override fun fromJson(reader: JsonReader): UserBadgeModel {
        var pay: BadgeItemModel? = null
        var feedback: BadgeItemModel? = null
        var taskDaily: BadgeItemModel? = null
        var messageCenter: BadgeItemModel? = null
        var eventCenter: BadgeItemModel? = null
        var prizeCenter: BadgeItemModel? = null
        // Each read field clears its bit; a cleared mask means every field was present
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options, so both the name and its
                    // whole value are consumed to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pay = nullableBadgeItemModelAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so an explicit
                    // null is kept rather than replaced by the default; a repeated key overwrites
                    // the earlier value.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    feedback = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    taskDaily = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    messageCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    eventCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    prizeCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so it means every key appeared; JSON holding
        // only pay leaves -2 and takes the reflective path.
        if (mask0 == -64) {
            return UserBadgeModel(
                pay = pay,
                feedback = feedback,
                taskDaily = taskDaily,
                messageCenter = messageCenter,
                eventCenter = eventCenter,
                prizeCenter = prizeCenter
            )
        } else {
            // Missing fields fall back to the synthetic constructor that applies the defaults
            val localConstructor: Constructor<UserBadgeModel>? = this.constructorRef
            // The synthetic constructor takes the six values, then the mask, where a bit still set
            // selects the default for that position, then a marker argument passed as null.
            return (localConstructor ?: UserBadgeModel::class.java.getDeclaredConstructor(
                BadgeItemModel::class.java,
                BadgeItemModel::class.java,
                BadgeItemModel::class.java,
                BadgeItemModel::class.java,
                BadgeItemModel::class.java,
                BadgeItemModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
                pay,
                feedback,
                taskDaily,
                messageCenter,
                eventCenter,
                prizeCenter,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBadgeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in options order, with its value handed as is to the
        // shared delegate.
        writer.beginObject()
        writer.name("pay")
        nullableBadgeItemModelAdapter.toJson(writer, value_.pay)
        writer.name("feedback")
        nullableBadgeItemModelAdapter.toJson(writer, value_.feedback)
        writer.name("task_daily")
        nullableBadgeItemModelAdapter.toJson(writer, value_.taskDaily)
        writer.name("message_center")
        nullableBadgeItemModelAdapter.toJson(writer, value_.messageCenter)
        writer.name("event_center")
        nullableBadgeItemModelAdapter.toJson(writer, value_.eventCenter)
        writer.name("prize_center")
        nullableBadgeItemModelAdapter.toJson(writer, value_.prizeCenter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserBadgeModel)"
}
