/*
 * Converts JSON to and from DeeplinkEventModel. fromJson reads each known key into a local and
 * records which keys were present in a bit mask. When all five appear, it calls the primary
 * constructor directly. Otherwise it reflectively calls the Kotlin defaults constructor with that
 * mask, so absent properties get their declared defaults. That constructor is looked up once and
 * kept in a field shared across calls. toJson always writes all five keys, including default
 * values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class DeeplinkEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeeplinkEventModel>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two racing threads
     * may both look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<DeeplinkEventModel>? = null

    /**
     * The position of each name fixes its mask bit: index i clears bit i, e.g. ndl_event_id (index
     * 3) clears bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_image",
        "event_name",
        "event_type",
        "ndl_event_id",
        "receive_status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventImage"
    )

    /**
     * One shared Int adapter reads and writes eventType, ndlEventId and receiveStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "eventType"
    )

    override fun fromJson(reader: JsonReader): DeeplinkEventModel {
        var eventImage: String? = null
        var eventName: String? = null
        // These starting zeros are only placeholders; when a key is absent its mask bit stays set
        // and the defaults constructor replaces the value passed for it.
        var eventType: Int? = 0
        var ndlEventId: Int? = 0
        var receiveStatus: Int? = 0

        // Each property read clears its bit; any bit still set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventImage = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "eventImage",
                        "event_image",
                        reader
                    )
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "eventName",
                        "event_name",
                        reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    eventType = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "eventType",
                        "event_type",
                        reader
                    )
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    ndlEventId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "ndlEventId",
                        "ndl_event_id",
                        reader
                    )
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    receiveStatus = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "receiveStatus",
                        "receive_status",
                        reader
                    )
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means the low five bits are all cleared, i.e. every key was read. Example:
        // JSON with only event_name and event_type gives -1 & ~2 & ~4 = 0xFFFFFFF9, which takes
        // the else branch, and bits 0, 3 and 4 make eventImage, ndlEventId and receiveStatus use
        // their defaults.
        if (mask == 0xFFFFFFE0.toInt()) {
            // The casts and !! hold because a cleared bit means that variable was assigned a
            // non-null value.
            return DeeplinkEventModel(
                eventImage = eventImage as String,
                eventName = eventName as String,
                eventType = eventType!!,
                ndlEventId = ndlEventId!!,
                receiveStatus = receiveStatus!!
            )
        } else {
            // Parameters are the five properties, then the Int mask, then the marker type; this
            // matches the synthetic constructor Kotlin emits for default arguments.
            val localConstructor: Constructor<DeeplinkEventModel> =
                this.constructorRef ?: DeeplinkEventModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Null is passed for the marker slot. Null strings for absent keys are replaced by the
            // constructor according to the mask.
            return localConstructor.newInstance(
                eventImage,
                eventName,
                eventType,
                ndlEventId,
                receiveStatus,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeeplinkEventModel?) {
        // A null value throws; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_image")
        stringAdapter.toJson(writer, value.eventImage)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_type")
        intAdapter.toJson(writer, value.eventType)
        writer.name("ndl_event_id")
        intAdapter.toJson(writer, value.ndlEventId)
        writer.name("receive_status")
        intAdapter.toJson(writer, value.receiveStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkEventModel)"
}
