/*
 * Maps MessageModel to and from a JSON object with the keys code, desc and message. fromJson
 * clears one mask bit per key it reads and builds through the primary constructor when all three
 * keys arrived. Otherwise it builds through a cached reflected constructor that fills in defaults
 * for the rest. toJson always writes all three keys.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {
    /**
     * The option order sets the branch numbers and the mask bits: code is bit 0, desc is bit 1 and
     * message is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "message")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "code")
    /**
     * One string adapter serves both desc and message.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MessageModel>? = null

    override fun fromJson(reader: JsonReader): MessageModel {
        // code starts at 0 so that a missing code still passes a non-null int to the reflective
        // call; its mask bit then selects the declared default.
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        // One bit per field; a cleared bit means the field was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code",  reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc",  reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message",  reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":5} leaves mask0 at 0xfffffffe, which differs from 0xfffffff8. So desc
        // and message reach the constructor as null with bits 1 and 2 set, and they become empty
        // strings.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every field was read, so the primary constructor is used
            return MessageModel(
                code as Int,
                desc as String,
                message as String)
        }
        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<MessageModel> = this.constructorRef
            ?: MessageModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the defaults constructor.
        return localConstructor.newInstance(code, desc, message, mask0, null)
    }

    /**
     * A null model throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(MessageModel)"
}
