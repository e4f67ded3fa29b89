/*
 * Converts MessageTypeListModel to and from a JSON object keyed "type", "name", "show",
 * "unread_num" and "checked", which map to id, title, show, unreadNum and platform. fromJson
 * decodes each known key with the int, string or boolean adapter. It fails on a JSON null, skips
 * any other key, and clears one mask bit for each key it sees. With all five bits cleared it calls
 * the constructor directly; otherwise it uses a reflective constructor that takes the mask and
 * fills in defaults for the keys that never appeared.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class MessageTypeListModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<MessageTypeListModel>() {
    /**
     * These positions are the selectName results matched below, so reordering the names means
     * reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "show", "unread_num", "checked")

    /**
     * One int adapter decodes "type", "unread_num" and "checked"; "id" only labels Moshi's errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built for the primitive boolean type, so "show" is read as a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "show")

    @Volatile
    private var constructorRef:
            Constructor<MessageTypeListModel>? =
                null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter").append("(MessageTypeListModel)")
        }

    override fun fromJson(reader: JsonReader): MessageTypeListModel {
        var id: Int? = 0
        var title: String? = null
        var show: Boolean? = false
        var unreadNum: Int? = 0
        var platform: Int? = 0
        // A cleared bit marks a property read from JSON; -32 means all were present
        var i: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("id", "type", reader)
                    }
                    id = newVar
                    i = i and 1.inv()
                }

                1 -> {
                    val newVar = stringAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("title", "name", reader)
                    }
                    title = newVar
                    i = i and 2.inv()
                }

                2 -> {
                    val newVar = booleanAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("show", "show", reader)
                    }
                    show = newVar
                    i = i and 4.inv()
                }

                3 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("unreadNum", "unread_num", reader)
                    }
                    unreadNum = newVar
                    i = i and 8.inv()
                }

                4 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("platform", "checked", reader)
                    }
                    platform = newVar
                    i = i and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only "type" and "name" leaves -1 and ~1 and ~2 = -4. Bits 2, 3
        // and 4 are still set, so show, unreadNum and platform take the defaults false, 0 and 0.
        return if (i == -32) {
            @Suppress("UNCHECKED_CAST") MessageTypeListModel(id = id!!, title = title as String, show = show!!,
                    unreadNum = unreadNum!!, platform = platform!!)
        } else {
            // Looked up once using the five property types plus two trailing types, the int mask
            // and the marker, then cached in constructorRef for later objects that lack a key.
            val localConstructor: Constructor<MessageTypeListModel> =
                constructorRef
                    ?: MessageTypeListModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The argument order must match the parameter types listed above; the mask i in sixth
            // place marks which defaults apply.
            localConstructor.newInstance(id, title, show, unreadNum, platform, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageTypeListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys even when a value equals its default, so the output always carries
        // the full set under the JSON names.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.title)
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.name("checked")
        intAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
}
