/*
 * Converts ActAllModel to and from a JSON object, sharing one Int adapter and one String adapter
 * across its ten fields. fromJson walks the object once. For each name it matches against options,
 * it stores the value and clears the bit for that field; unknown names are skipped. After the
 * object ends, the mask decides between the plain constructor and the reflective defaults
 * constructor, which fills absent fields with their declared defaults. toJson writes all ten keys
 * in the same order as options. For each field, the option index, the when branch, the mask bit
 * and the constructor position must stay aligned.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ActAllModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllModel>() {

    /**
     * A key's position in this list is the index selectName returns and the shift for its mask
     * bit: index n clears bit 1 shl n, so img at index 9 clears 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "event_name",
        "event_desc",
        "active_time",
        "expiry_time",
        "event_status",
        "fire_status",
        "is_need_login",
        "url",
        "img"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "eventId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventName")

    /**
     * Set on the first use of the defaults constructor; concurrent first calls may each look it up
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActAllModel>? = null
    override fun fromJson(reader: JsonReader): ActAllModel {
        var eventId = 0
        var eventName: String? = null
        var eventDesc: String? = null
        var activeTime = 0
        var expiryTime = 0
        var eventStatus = 0
        var fireStatus = 0
        // This local starts at 0, but a missing is_need_login still ends up as 1, because the
        // defaults constructor ignores this argument while bit 0x80 is set.
        var isNeedLogin = 0
        var url: String? = null
        var image: String? = null
        // Each bit still set marks a parameter that falls back to its default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Every field rejects an explicit JSON null through unexpectedNull, which
                    // names both the Kotlin property and the JSON key; only an absent key falls
                    // back to a default.
                    eventId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventId",
                        "event_id",
                        reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventName",
                        "event_name",
                        reader
                    )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    eventDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventDesc",
                        "event_desc",
                        reader
                    )
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    activeTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "activeTime",
                        "active_time",
                        reader
                    )
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    expiryTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "expiryTime",
                        "expiry_time",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    eventStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventStatus",
                        "event_status",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    fireStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fireStatus",
                        "fire_status",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }


                7 -> {
                    isNeedLogin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isNeedLogin",
                        "is_need_login",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "image",
                        "img",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }

                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the loop can
                    // move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing all ten bits, 0x001 through 0x200, from -1 leaves -1024, meaning every key was
        // read and each non-null assertion below holds.
        return if (mask == -1024) {
            ActAllModel(
                eventId = eventId,
                eventName = eventName!!,
                eventDesc = eventDesc!!,
                activeTime = activeTime,
                expiryTime = expiryTime,
                eventStatus = eventStatus,
                fireStatus = fireStatus,
                isNeedLogin = isNeedLogin,
                url = url!!,
                image = image!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = constructorRef ?:
                ActAllModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }

            // The looked-up types are ActAllModel's ten parameters in declaration order, then the
            // Int mask and the DefaultConstructorMarker. Example: a payload without url and img
            // leaves bits 0x100 and 0x200 set, so the mask is -1024 | 0x300 = -256. Both fields
            // then become empty strings, and the nulls passed for them are ignored.
            localConstructor.newInstance(
                eventId,
                eventName,
                eventDesc,
                activeTime,
                expiryTime,
                eventStatus,
                fireStatus,
                isNeedLogin,
                url,
                image,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActAllModel?) {
        // Null values are rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Default values are written like any others, so writing out a decoded model emits every
        // key even if the input lacked some.
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("active_time")
        intAdapter.toJson(writer, value.activeTime)
        writer.name("expiry_time")
        intAdapter.toJson(writer, value.expiryTime)
        writer.name("event_status")
        intAdapter.toJson(writer, value.eventStatus)
        writer.name("fire_status")
        intAdapter.toJson(writer, value.fireStatus)
        writer.name("is_need_login")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("img")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ActAllModel").append(')')
    }
}
