/*
 * Converts JSON objects to and from ExchangeCashLogDetailModel for Moshi, mapping snake_case keys
 * such as user_id and complete_time onto the model's properties. fromJson walks the object's keys
 * and matches each one against options by index. It reads each value with the shared Int or String
 * adapter and clears one bit in a mask for every key it sees. When all ten keys were read it calls
 * the plain constructor; otherwise it hands the mask to a reflected constructor, which is cached
 * in constructorRef after its first lookup. toJson writes every property back under the same keys
 * in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class ExchangeCashLogDetailModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ExchangeCashLogDetailModel>() {

    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogDetailModel>? = null

    /**
     * The order of keys here fixes the indices selectName returns: index n is handled by branch n
     * in fromJson and clears bit 1 shl n in the mask. Reordering the names means changing the
     * branches and bits too.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "id", "user_id", "channel", "cash", "timeline", "complete_time", "status", "status_text", "type_text", "channel_text"
    )

    /**
     * This one adapter serves all seven Int properties, and the String adapter below serves all
     * three String properties.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "statusText")

    /**
     * Reads exactly one JSON object. A key whose value is JSON null throws, because every property
     * is non-null. A key repeated in the input is read again and the later value is kept, since
     * clearing its bit twice changes nothing.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ExchangeCashLogDetailModel {
        reader.beginObject()
        // Int locals start at 0 and String locals at null only as placeholders. On the fallback
        // path the constructor ignores the value of any parameter whose mask bit is still set.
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
            // An unrecognised key yields -1, and both its name and its whole value are skipped, so
            // extra fields in the input do not fail parsing.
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

        // -1024 is -1 with its low ten bits cleared, which happens only when every one of the ten
        // keys was seen. In that case each local holds a non-null value, so the !! and as casts
        // here cannot fail.
        return if (mask == -1024) {

            ExchangeCashLogDetailModel(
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
                ExchangeCashLogDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    jsonutil.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the looked-up constructor so later partial objects skip the
                        // reflection lookup. Two threads may both perform the lookup before either
                        // stores its result.
                        this.constructorRef = it
                    }

            // Arguments follow the constructor's parameter order, then the mask, then a null
            // marker. For example, input with only id and cash leaves mask as -1 with bits 0 and 3
            // cleared, which is -10, so the other eight parameters take their defaults.
            constructorRef.newInstance(
                id, userId, channel, cash,
                timeline, completeTime, status, statusText,
                typeText, channelText, mask, null)
        }
    }

    /**
     * Writes all ten keys even when a value equals a default, so the output always has the full
     * key set. A null value throws from requireNonNull with the message shown.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ExchangeCashLogDetailModel?) {
        val value_ = Objects.requireNonNull<ExchangeCashLogDetailModel>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        return "GeneratedJsonAdapter("+"ExchangeCashLogDetailModel"+")"
    }
}
