/*
 * Converts WalletDetailsModel to and from a JSON object with eight keys, five of them read through
 * one shared integer adapter and three through one shared string adapter. fromJson matches each
 * key by its index in options, skips unknown keys, throws on an explicit null and clears one mask
 * bit for each key it reads. If all eight keys were read, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor with the mask, so absent properties
 * take their declared defaults. toJson writes every property under its JSON name in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<WalletDetailsModel>() {
    /**
     * Index n in this list must match branch n in fromJson and mask bit n, so reordering the names
     * breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "target_id",
        "gold_num",
        "cash_num",
        "timeline",
        "client_time",
        "title"
    )

    /**
     * One adapter serves id, user_id, target_id, timeline and client_time. The last argument only
     * names the property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "goldNum"
    )

    /**
     * Cached after the first object with missing keys, so later partial objects skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WalletDetailsModel>? = null

    override fun fromJson(reader: JsonReader): WalletDetailsModel {
        // Values that are never read from JSON stay as these placeholders (0 or null). The
        // constructor ignores them because their mask bits remain set.
        var id: Int? = 0
        var cashNum: String? = null
        var goldNum: String? = null
        var title: String? = null
        var mask0 = -1
        var userId: Int? = id
        var targetId: Int? = userId
        var timeline: Int? = targetId
        var clientTime: Int? = timeline
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than treated like an absent
                    // key, which would have used the default instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // The value -2 clears bit 0. The following branches clear bits 1 to 7 with -3,
                    // -5, -9, -17, -33, -65 and -129.
                    mask0 = mask0 and -2
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    targetId = intAdapter.fromJson(reader)
                    if (targetId == null) {
                        throw Util.unexpectedNull("targetId", "target_id", reader)
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    goldNum = stringAdapter.fromJson(reader)
                    if (goldNum == null) {
                        throw Util.unexpectedNull("goldNum", "gold_num", reader)
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    cashNum = stringAdapter.fromJson(reader)
                    if (cashNum == null) {
                        throw Util.unexpectedNull("cashNum", "cash_num", reader)
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    timeline = intAdapter.fromJson(reader)
                    if (timeline == null) {
                        throw Util.unexpectedNull("timeline", "timeline", reader)
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    clientTime = intAdapter.fromJson(reader)
                    if (clientTime == null) {
                        throw Util.unexpectedNull("clientTime", "client_time", reader)
                    }
                    mask0 = mask0 and -65
                }
                7 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        // -256 has only bits 0 to 7 cleared, so it means all eight keys were read. With only id
        // and title present, the mask is -1 and -2 and -129 = -130. That leaves bits 1 to 6 set,
        // so userId through clientTime take their defaults.
        return if (mask0 == -256) {
            WalletDetailsModel(
                id as Int,
                userId as Int,
                targetId as Int,
                goldNum as String,
                cashNum as String,
                timeline as Int,
                clientTime as Int,
                title as String
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<WalletDetailsModel> = this.constructorRef
                ?: WalletDetailsModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                id,
                userId,
                targetId,
                goldNum,
                cashNum,
                timeline,
                clientTime,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WalletDetailsModel?) {
        // A null value throws IllegalArgumentException here; a nullSafe() wrapper has to handle
        // nulls before this point.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("target_id")
        intAdapter.toJson(writer, value.targetId)
        writer.name("gold_num")
        stringAdapter.toJson(writer, value.goldNum)
        writer.name("cash_num")
        stringAdapter.toJson(writer, value.cashNum)
        writer.name("timeline")
        intAdapter.toJson(writer, value.timeline)
        writer.name("client_time")
        intAdapter.toJson(writer, value.clientTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(WalletDetailsModel)"
}
