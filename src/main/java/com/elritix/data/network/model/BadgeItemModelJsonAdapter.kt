/*
 * Maps BadgeItemModel to and from a JSON object with the keys show, message, multiparty and
 * unread_num. fromJson matches keys through the options table and clears one mask0 bit per
 * property read. It builds the model directly when all four keys arrived, or through a cached
 * reflective defaults constructor otherwise. toJson writes all four keys every time, and one
 * Boolean adapter is shared by both flags.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {
    /**
     * Positions 0 to 3 are the when branches and the mask bits in fromJson, so any reordering here
     * must be mirrored there.
     */
    private val options: Options = Options.of("show", "message",
            "multiparty", "unread_num")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "show")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "unreadNum")

    /**
     * Set on the first object that lacks a key and reused afterwards; volatile makes the cached
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<BadgeItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BadgeItemModel)"

    override fun fromJson(reader: JsonReader): BadgeItemModel {
        var mask0 = -1
        // The Boolean and Int placeholders start as false and 0 because they may be passed to
        // primitive constructor parameters, which reject null; message can stay null because its
        // parameter is a String.
        var show: Boolean? = false
        var message: String? = null
        var multiparty: Boolean? = false
        var unreadNum: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key found overwrites its variable, so a duplicate key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    show = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("show", "show",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    multiparty = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "multiparty", "multiparty", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadNum",
                            "unread_num", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        return if (mask0 == 0xfffffff0.toInt()) {
            BadgeItemModel(show!!, message!!, multiparty!!, unreadNum!!)
        } else {
            val localConstructor: Constructor<BadgeItemModel> = constructorRef ?:
            BadgeItemModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(show, message, multiparty, unreadNum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BadgeItemModel?) {
        // A null value throws IllegalArgumentException instead of producing a JSON null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("multiparty")
        booleanAdapter.toJson(writer, value.multiparty)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.endObject()
    }
}
