/*
 * Converts DialogEventModel to and from a JSON object with nine snake_case keys. It uses one
 * shared Int adapter and one shared String adapter for the values. fromJson matches each key by
 * its index in options and records each property read in a bit mask. When all nine were read, it
 * calls the plain constructor; otherwise it calls a reflectively found constructor that also takes
 * the mask. toJson writes all nine keys back in a fixed order, and the cached constructor is the
 * only state kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DialogEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventModel>() {

    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches in fromJson must stay in the same order, and a new key needs both a branch and a
     * mask bit at that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prize_id", "prize_name", "prize_condition", "reward_value", "valid_day",
        "prize_status", "desc", "event_id", "img"
    )

    /**
     * Shared by all five Int properties, and stringAdapter below by all four String properties;
     * the trailing name only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "prizeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "prizeName")

    @Volatile
    private var constructorRef: Constructor<DialogEventModel>? = null

    override fun fromJson(reader: JsonReader): DialogEventModel {
        // Int slots start at 0 rather than null so that, when a key is absent, the reflective call
        // can still unbox them into int parameters; String slots may stay null because those
        // parameters are references.
        var prizeId: Int? = 0
        var prizeName: String? = null
        var prizeCondition: String? = null
        var rewardValue: Int? = 0
        var validDay: Int? = 0
        var prizeStatus: Int? = 0
        var desc: String? = null
        var eventId: Int? = 0
        var img: String? = null
        // Every bit starts set and each key read clears its own bit (prize_id bit 0, value 1,
        // through img bit 8, value 256), so bits still set mark keys the input lacked.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName consumes it and
                    // skipValue drops its value however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    // A JSON null is not treated as absent: it throws, naming the property and the
                    // key. A repeated key overwrites the earlier value, and its bit is simply
                    // cleared again.
                    prizeId = fromJson ?: throw Util.unexpectedNull(
                        "prizeId",
                        "prize_id",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    prizeName = fromJson ?: throw Util.unexpectedNull(
                        "prizeName",
                        "prize_name",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    prizeCondition = fromJson ?: throw Util.unexpectedNull(
                        "prizeCondition",
                        "prize_condition",
                        reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    rewardValue = fromJson ?: throw Util.unexpectedNull(
                        "rewardValue",
                        "reward_value",
                        reader
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    validDay = fromJson ?: throw Util.unexpectedNull("validDay", "valid_day", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    prizeStatus = fromJson ?: throw Util.unexpectedNull(
                        "prizeStatus",
                        "prize_status",
                        reader
                    )
                    mask = mask and 32.inv()
                }

                6 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    desc = fromJson ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    eventId = fromJson ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    img = fromJson ?: throw Util.unexpectedNull("img", "img", reader)
                    mask = mask and 256.inv()
                }

                else -> {}
            }
        }
        reader.endObject()

        // All fields present: call the primary constructor directly
        return if (mask == -512) {
            // -512 is -1 with bits 0 to 8 cleared, so this path runs only when all nine keys were
            // read, which also means every cast below finds a non-null value.
            DialogEventModel(
                prizeId as Int,
                prizeName as String,
                prizeCondition as String,
                rewardValue as Int,
                validDay as Int,
                prizeStatus as Int,
                desc as String,
                eventId as Int,
                img as String
            )
        } else {
            // Missing fields: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<DialogEventModel> = constructorRef ?: DialogEventModel::class.java.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                String::class.java,
                String::class.java,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                String::class.java,
                java.lang.Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The looked-up signature is the nine property types in constructor order, then an
                // int for the mask and the default-constructor marker.
                constructorRef = it
            }

            // Example: input lacking only img gives -1 with bits 0 to 7 cleared, which is -256, so
            // only bit 8 stays set and img takes its default while the null placeholder is
            // ignored; the final null fills the marker parameter.
            localConstructor.newInstance(prizeId, prizeName, prizeCondition, rewardValue, validDay, prizeStatus, desc, eventId, img, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogEventModel?) {
        if (value == null) {
            // Passing a null model throws; callers that need a JSON null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time, in options order, whatever order or subset the
        // parsed input had.
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("prize_condition")
        stringAdapter.toJson(writer, value.prizeCondition)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("prize_status")
        intAdapter.toJson(writer, value.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventModel)"
}
