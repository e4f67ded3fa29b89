/*
 * Reads and writes ActOperationModel as a JSON object with sixteen snake_case keys. It shares one
 * Moshi adapter per value type (Int, String, Float, List<Float>) across all properties of that
 * type. fromJson fills local variables and clears one mask bit per key. It then calls the
 * constructor directly when all sixteen keys appeared, or otherwise Kotlin's synthetic
 * default-argument constructor, found once by reflection and cached. A JSON null for any key is
 * rejected, not defaulted, and toJson writes every property in a fixed key order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class ActOperationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActOperationModel>() {
    /**
     * These positions are the indices selectName returns. Branch k in fromJson and mask bit 1 shl
     * k both depend on this order, so adding or reordering keys means changing all three together.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "url",
        "group_id",
        "start_time",
        "end_time",
        "update_time",
        "pop_position",
        "pop_type",
        "pop_relation_id",
        "image",
        "cancel_rect",
        "confirm_rect",
        "type",
        "event_id",
    )

    /**
     * One instance serves all eight Int properties. "id" only names the property reported if Moshi
     * cannot build the adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Serves the five String properties: title, desc, url, image and eventId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "updateTime")

    /**
     * Float::class.javaObjectType gives the boxed element type the list holds. This one adapter
     * serves both cancel_rect and confirm_rect.
     */
    private val listOfFloatAdapter = moshi.adapter<List<Float>>(
        Types.newParameterizedType(
            List::class.java,
            Float::class.javaObjectType,
        ),
        emptySet(),
        "cancelRect",
    )

    /**
     * Set on the first fromJson call that needs defaults. A race between threads only repeats the
     * lookup, and later calls reuse the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActOperationModel>? = null

    override fun fromJson(reader: JsonReader): ActOperationModel {
        // Primitive locals start at 0 and reference locals at null. These placeholders reach the
        // constructor only for absent keys, where the mask makes it use the declared default
        // instead.
        var id = 0

        var title: String? = null

        var desc: String? = null

        var url: String? = null

        var groupId = 0

        var startTime = 0

        var endTime = 0

        var updateTime = 0F

        var popPosition = 0

        var popType = 0

        var popRelationId = 0

        var image: String? = null

        var cancelRect: List<Float>? = null

        var confirmRect: List<Float>? = null

        var type = 0

        var eventId: String? = null

        // All bits start set, and key k clears bit 1 shl k, so afterwards each set low bit names a
        // property the JSON left out. A repeated key overwrites the earlier value and clears a bit
        // that is already clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through unexpectedNull, which reports both the Kotlin
                    // property name and the JSON key. Only a missing key takes the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("groupId", "group_id", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    startTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    updateTime = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    popPosition =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("popPosition", "pop_position", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    popType = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("popType", "pop_type", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    popRelationId =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("popRelationId", "pop_relation_id", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    // A null array is rejected like a null scalar. An empty array is accepted and
                    // stored as an empty list.
                    cancelRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("cancelRect", "cancel_rect", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("confirmRect", "confirm_rect", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("eventId", "event_id", reader)
                    mask0 = mask0 and 32768.inv()
                }

                -1 -> {
                    // Unknown keys are ignored. selectName leaves the name unconsumed, so skipName
                    // must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -65536 is 0xFFFF0000, meaning all sixteen low bits were cleared. Every key was present,
        // so the casts below cannot meet a null. If only "id" and "title" arrive, mask0 is -1 and
        // ~1 and ~2 = -4, and the else branch runs.
        return if (mask0 == -65536) {
            ActOperationModel(
                id = id,
                title = title as String,
                desc = desc as String,
                url = url as String,
                groupId = groupId,
                startTime = startTime,
                endTime = endTime,
                updateTime = updateTime,
                popPosition = popPosition,
                popType = popType,
                popRelationId = popRelationId,
                image = image as String,
                cancelRect = cancelRect as List<Float>,
                confirmRect = confirmRect as List<Float>,
                type = type,
                eventId = eventId as String,
            )
        } else {
            // The parameter list is the sixteen property types in declaration order, then an int
            // holding the default mask, then the marker type that tells the synthetic constructor
            // apart from the primary one.
            val localConstructor = constructorRef ?: ActOperationModel::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Float::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Passing mask0 makes the constructor replace each parameter whose bit is set with its
            // declared default. In the -4 example, desc through eventId become "", 0, 0F or
            // emptyList(), while id and title keep the parsed values.
            localConstructor.newInstance(
                id,
                title,
                desc,
                url,
                groupId,
                startTime,
                endTime,
                updateTime,
                popPosition,
                popType,
                popRelationId,
                image,
                cancelRect,
                confirmRect,
                type,
                eventId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActOperationModel?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The output always contains all sixteen keys in the options order, so default values are
        // written out, not omitted.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("start_time")
        intAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        intAdapter.toJson(writer, value_.endTime)
        writer.name("update_time")
        floatAdapter.toJson(writer, value_.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value_.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value_.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value_.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value_.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value_.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationModel)"
}
