/*
 * Converts JSON objects to and from ExchangeCashLogModel for Moshi, using the same ten snake_case
 * keys as the model's @Json annotations. fromJson reads keys in any order and clears one bit of an
 * Int mask per key found. If all ten were found it builds the model directly; otherwise it calls a
 * cached reflected constructor that takes the mask and uses the model's defaults, 0 or "", for the
 * keys not found. toJson does the reverse and always writes all ten keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class ExchangeCashLogModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ExchangeCashLogModel>() {

    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogModel>? = null

    /**
     * The position of each name is its selectName index, its when branch and its mask bit (1 shl
     * index). All three must change together if a key is added or moved.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "id", "user_id", "channel", "cash", "timeline", "complete_time", "status", "status_text", "type_text", "channel_text"
    )

    /**
     * A single Int adapter handles id through status, and the String adapter below handles the
     * three *_text keys.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "statusText")

    /**
     * Reads exactly one object. An explicit JSON null for any key throws, naming both the Kotlin
     * property and the JSON key. A missing key is not an error, and a duplicated key keeps its
     * last value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ExchangeCashLogModel {
        reader.beginObject()
        // Starting values are placeholders only: for any key that never appears, the matching bit
        // stays set and the fallback constructor replaces the placeholder with the default.
        var id: Int? = 0
        var userId: Int? = 0
        var channel: Int? = 0
        var cash: Int? = 0
        var timeline: Int? = 0
        var completeTime: Int? = 0
        var status: Int? = 0
        var statusText: String? = null
        var typeText: String? = null
        var channelText: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            // An index of -1 means the name is not in options; the name and its entire value,
            // including any nested object or array, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "userId", "user_id", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    channel = intAdapter.fromJson(reader)
                    if (channel == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "channel", "channel", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    cash = intAdapter.fromJson(reader)
                    if (cash == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "cash", "cash", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    timeline = intAdapter.fromJson(reader)
                    if (timeline == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "timeline", "timeline", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    completeTime = intAdapter.fromJson(reader)
                    if (completeTime == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "completeTime", "complete_time", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "status", "status", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    statusText = stringAdapter.fromJson(reader)
                    if (statusText == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "statusText", "status_text", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    typeText = stringAdapter.fromJson(reader)
                    if (typeText == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "typeText", "type_text", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    channelText = stringAdapter.fromJson(reader)
                    if (channelText == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "channelText", "channel_text", reader)
                    }
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()

        // The mask equals -1024 only after all ten low bits were cleared, meaning every key was
        // present and non-null, so the direct constructor call needs no defaults.
        return if (mask == -1024) {

            ExchangeCashLogModel(
                id = id!!,
                userId = userId!!,
                channel = channel!!,
                cash = cash!!,
                timeline = timeline!!,
                completeTime = completeTime!!,
                status = status!!,
                statusText = statusText as String,
                typeText = typeText as String,
                channelText = channelText as String
            )
        } else {

            // Some properties are missing: the synthetic constructor fills in their defaults
            val constructorRef = this.constructorRef ?:
                ExchangeCashLogModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    jsonutil.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Keeps the constructor for later calls, so reflection runs only on the
                        // first partial object; concurrent first calls may each perform the
                        // lookup.
                        this.constructorRef = it
                    }

            // Example: input containing only status clears bit 6, leaving mask as -65. The
            // remaining nine bits are set, so those parameters become 0 or "" whatever placeholder
            // is passed, while status keeps its parsed value.
            constructorRef.newInstance(
                id, userId, channel, cash,
                timeline, completeTime, status, statusText,
                typeText, channelText, mask, null)
        }
    }

    /**
     * Emits all ten keys in options order, including default values, so a round trip through
     * fromJson takes the direct-constructor branch. A null argument throws from requireNonNull.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ExchangeCashLogModel?) {
        val value_ = Objects.requireNonNull<ExchangeCashLogModel>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)

        writer.name("channel")
        intAdapter.toJson(writer, value_.channel)

        writer.name("cash")
        intAdapter.toJson(writer, value_.cash)

        writer.name("timeline")
        intAdapter.toJson(writer, value_.timeline)

        writer.name("complete_time")
        intAdapter.toJson(writer, value_.completeTime)

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("status_text")
        stringAdapter.toJson(writer, value_.statusText)

        writer.name("type_text")
        stringAdapter.toJson(writer, value_.typeText)

        writer.name("channel_text")
        stringAdapter.toJson(writer, value_.channelText)

        writer.endObject()
    }

    /**
     * Returns a label naming the model type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter("+"ExchangeCashLogModel"+")"
    }
}
