/*
 * Reads and writes MessageDataModel as a JSON object with the keys "type_list" and "list", each
 * holding a JSON array. fromJson matches each key through the options table and decodes its array
 * with the matching list adapter. For each key it reads, it clears one bit in a mask. When both
 * keys arrived it calls the constructor directly; otherwise it calls a reflective constructor and
 * passes the mask. toJson always writes both keys in the same order. Both list adapters are
 * fetched from Moshi once, when the adapter is built.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {
    /**
     * Index order here sets the numbers selectName returns below: 0 for "type_list" and 1 for
     * "list".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type_list", "list")

    /**
     * Built from the parameterized type List<MessageTypeListModel>, so every array element goes
     * through Moshi's adapter for MessageTypeListModel; "typeList" is the property name Moshi
     * reports in its errors.
     */
    private val listOfMessageTypeListModelAdapter:
            JsonAdapter<List<MessageTypeListModel>> =
                moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        MessageTypeListModel::class.java
                    ),
                    emptySet(),
                    "typeList"
                )

    private val listOfNewMessageModelAdapter: JsonAdapter<List<NewMessageModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NewMessageModel::class.java
            ),
            emptySet(),
            "list"
        )

    @Volatile
    private var constructorRef:
            Constructor<MessageDataModel>? =
                null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter").append("(MessageDataModel)")
        }

    override fun fromJson(reader: JsonReader): MessageDataModel {
        var typeList: List<MessageTypeListModel>? = null
        var list: List<NewMessageModel>? = null
        // A cleared bit marks a property read from JSON; -4 means both were present
        var i: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newVar = listOfMessageTypeListModelAdapter.fromJson(reader)
                    if (newVar == null) {
                        // A JSON null for either array is rejected instead of being stored.
                        throw JsonUtils.unexpectedNull("typeList", "type_list", reader)
                    }
                    typeList = newVar
                    i = i and 1.inv()
                }

                1 -> {
                    val newVar = listOfNewMessageModelAdapter.fromJson(reader)
                    if (newVar == null) {
                        throw JsonUtils.unexpectedNull("list", "list", reader)
                    }
                    list = newVar
                    i = i and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys gives -1 and ~1 = -2, then -2 and ~2 = -4, so the constructor
        // is called directly; a missing "list" leaves -2, and the reflective path receives list
        // still null along with that mask.
        return if (i == -4) {
            MessageDataModel(
                typeList = typeList as List<MessageTypeListModel>,
                list = list as List<NewMessageModel>
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MessageDataModel> =
                constructorRef
                    ?: MessageDataModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(typeList, list, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_list")
        listOfMessageTypeListModelAdapter.toJson(writer, value.typeList)
        writer.name("list")
        listOfNewMessageModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
