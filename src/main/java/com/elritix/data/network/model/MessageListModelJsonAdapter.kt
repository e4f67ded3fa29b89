/*
 * Converts MessageListModel to and from a flat JSON object with the keys "id", "title", "content",
 * "status_code" and "add_time". fromJson walks the object once and decodes each known key with the
 * shared int or string adapter. It rejects a JSON null for any of these keys and skips unknown
 * keys. It records which keys appeared by clearing bits in a mask. When all five appeared it calls
 * the constructor directly; otherwise it calls the reflective constructor with the mask so that
 * absent properties take their declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class MessageListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "content", "status_code", "add_time")

    /**
     * One int adapter serves both "id" and "add_time", and one string adapter serves all three
     * text keys; the name passed is what Moshi reports in errors, even when the adapter is
     * decoding a different key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var constructorRef:
            Constructor<MessageListModel>? =
                null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter").append("(MessageListModel)")
        }

    override fun fromJson(reader: JsonReader): MessageListModel {
        // The int locals start at 0 and the strings at null. For a missing key this value is
        // ignored, because its still-set mask bit makes the Kotlin default constructor apply the
        // declared default.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var statusCode: String? = null
        var addTime: Int? = 0
        // A cleared bit marks a property read from JSON; -32 means all were present
        var i: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("id", "id", reader)
                    }
                    id = newVar
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already cleared changes nothing.
                    i = i and 1.inv()
                }

                1 -> {
                    val newVar = stringAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("title", "title", reader)
                    }
                    title = newVar
                    i = i and 2.inv()
                }

                2 -> {
                    val newVar = stringAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("content", "content", reader)
                    }
                    content = newVar
                    i = i and 4.inv()
                }

                3 -> {
                    val newVar = stringAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("statusCode", "status_code", reader)
                    }
                    statusCode = newVar
                    i = i and 8.inv()
                }

                4 -> {
                    val newVar = intAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("addTime", "add_time", reader)
                    }
                    addTime = newVar
                    i = i and 16.inv()
                }

                -1 -> {
                    // An unknown key is consumed along with its whole value, so the next hasNext
                    // and selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only "id" and "title" present, the mask is -1 and ~1 and ~2 = -4, not -32.
        // The else branch runs, and bits 2, 3 and 4 are still set, so content, statusCode and
        // addTime take their defaults.
        return if (i == -32) {
            @Suppress("UNCHECKED_CAST") MessageListModel(id = id!!, title = title as String,
                    content = content as String, statusCode = statusCode as String, addTime = addTime!!)
        } else {
            val localConstructor: Constructor<MessageListModel> =
                constructorRef
                    ?: MessageListModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter, which carries no value.
            localConstructor.newInstance(id, title, content, statusCode, addTime, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageListModel?) {
        // A null model throws instead of being written as JSON null; the message points callers to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("add_time")
        intAdapter.toJson(writer, value.addTime)
        writer.endObject()
    }
}
