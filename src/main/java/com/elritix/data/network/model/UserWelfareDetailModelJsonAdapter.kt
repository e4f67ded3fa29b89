/*
 * Converts UserWelfareDetailModel to and from a JSON object with twelve snake_case keys, using
 * Moshi. fromJson walks the keys once and matches each against options by index. It reads the
 * value with the Int, String or float-list adapter and clears the matching bit of a mask. That
 * mask then picks between the primary constructor and a reflected constructor that also receives
 * the mask. toJson writes the twelve keys in a fixed order and hands some names to
 * JsonFieldWriter. The reflected constructor is looked up when an incomplete object first needs it
 * and is then kept in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter

import java.lang.reflect.Constructor
import java.util.Objects

class UserWelfareDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserWelfareDetailModel>() {

    /**
     * Holds the looked-up constructor that takes the mask; volatile so a value stored by one
     * thread is visible to others. Two threads that both find it null each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserWelfareDetailModel>? = null

    /**
     * The order here defines the index selectName returns, and index n maps to mask bit 1 shl n;
     * for example pop_position is index 9 and bit 0x200. Adding a key means extending the when
     * branches and the all-present constant too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "desc", "url", "image", "icon",
        "group_id", "start_time", "end_time", "pop_position",
        "cancel_rect", "comfirm_rect"
    )

    /**
     * One adapter is shared by all five Int properties, just as stringAdapter serves all five
     * String properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Built with Float's object type because a parameterized List needs boxed java.lang.Float
     * elements rather than primitive float; it serves both rectangle lists.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "cancelRect")

    override fun fromJson(reader: JsonReader): UserWelfareDetailModel {
        reader.beginObject()
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var image: String? = null
        var icon: String? = null
        var groupId: Int = 0
        var startTime: Int = 0
        var endTime: Int = 0
        var popPosition: Int = 0
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        // Bit n is cleared once the property at option index n has been read
        var mask = -1

        // The mask starts at -1 with all 32 bits set. A key seen twice keeps its later value and
        // clears a bit that is already clear, so duplicates do not change the final check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values, so unknown
                    // fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws the error built by JsonUtils.unexpectedNull
                    // from the property name and JSON key. Only a key that is absent, not one that
                    // is null, leads to the constructor that receives the mask.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "title", "title", reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "url", "url", reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "image", "image", reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "icon", "icon", reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "groupId", "group_id", reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    startTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "startTime", "start_time", reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "endTime", "end_time", reader
                    )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    popPosition = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "popPosition", "pop_position", reader
                    )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "cancelRect", "cancel_rect", reader
                    )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    // Reads the key comfirm_rect into confirmRect; toJson writes that same key, so
                    // the two must change together.
                    confirmRect = listOfFloatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "confirmRect", "comfirm_rect", reader
                    )
                    mask = mask and 0x800.inv()
                }
            }
        }
        // Consumes the closing brace once hasNext is false, which leaves the reader just past this
        // object, for example when it is an element of UserWelfareModel's list.
        reader.endObject()

        // All twelve properties were present
        if (mask == -4096) {
            // -4096 is -1 with the low twelve bits cleared (0xFFFFF000), so every key was read and
            // each !! sees a value set by a non-null read.
            return UserWelfareDetailModel(
                id = id,
                title = title!!,
                desc = desc!!,
                url = url!!,
                image = image!!,
                icon = icon!!,
                groupId = groupId,
                startTime = startTime,
                endTime = endTime,
                popPosition = popPosition,
                cancelRect = cancelRect!!,
                confirmRect = confirmRect!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<UserWelfareDetailModel> = constructorRef
                ?: UserWelfareDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passes the mask as the extra Int parameter, where set bits mark unread properties.
            // For example, if only icon (index 5) is absent, the mask is -4096 or 0x20 = -4064.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id, title, desc, url, image, icon, groupId, startTime, endTime,
                popPosition, cancelRect, confirmRect, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareDetailModel?) {
        // A null value makes requireNonNull throw NullPointerException with this message, so null
        // output only comes from a nullSafe() wrapper around this adapter.
        val model: UserWelfareDetailModel = Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!

        writer.beginObject()
        writer.name("id")
        // No writer.name("title") follows, so the title name passed here has to be written by this
        // helper after the id value for the next string write to sit under it.
        JsonFieldWriter.writeIntThenName(model.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, model.title)
        writer.name("desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("url")
        stringAdapter.toJson(writer, model.url)
        writer.name("image")
        stringAdapter.toJson(writer, model.image)
        writer.name("icon")
        stringAdapter.toJson(writer, model.icon)
        writer.name("group_id")
        // Each chained call writes one Int value and then the next key name, ending with
        // cancel_rect ahead of the list written two lines below.
        JsonFieldWriter.writeIntThenName(model.groupId, intAdapter, writer, "start_time")
        JsonFieldWriter.writeIntThenName(model.startTime, intAdapter, writer, "end_time")
        JsonFieldWriter.writeIntThenName(model.endTime, intAdapter, writer, "pop_position")
        JsonFieldWriter.writeIntThenName(model.popPosition, intAdapter, writer, "cancel_rect")
        listOfFloatAdapter.toJson(writer, model.cancelRect)
        writer.name("comfirm_rect")
        listOfFloatAdapter.toJson(writer, model.confirmRect)
        // Keys come out in options order, although fromJson accepts them in any order.
        writer.endObject()
    }

    /**
     * Fixed label naming the model type; it carries no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserWelfareDetailModel)"
    }
}
