/*
 * Reads and writes BindMessageModel as a JSON object with one accounts array, through a Moshi
 * adapter for List<String>. Parsing records in a one-bit mask whether accounts appeared. If it
 * did, the list goes to the primary constructor. Otherwise a cached synthetic constructor supplies
 * the declared empty default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class BindMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindMessageModel>() {
    private val options : JsonReader.Options = JsonReader.Options.of("accounts" )

    private val listOfStringAdapter : JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "accounts" )

    @Volatile
    private var constructorRef : Constructor<BindMessageModel>? = null

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of the name
     * and 1 closing parenthesis.
     */
    override fun toString() : String = buildString(38) { append("GeneratedJsonAdapter(").append("BindMessageModel").append(')') }

    override fun fromJson(reader : JsonReader) : BindMessageModel  {
        var int : Int = -1
        var listOfString : List<String>? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    // An explicit null for accounts throws at once instead of falling back. Only
                    // an absent key takes the default.
                    listOfString = listOfStringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("accounts", "accounts", reader)
                    int = int and 1.inv()
                }
                
            }

        }
        reader.endObject()
        // -2 means bit 0 was cleared, so accounts was read. With an empty object {} the mask stays
        // -1 and the reflective path runs.
        return if (int == -2) {
            BindMessageModel(listOfString as List<String>)
        } else {
            // Missing fields fall back to the model's defaults through its synthetic constructor
            val localConstructor : Constructor<BindMessageModel> = this.constructorRef
                ?: BindMessageModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also{ 
                    this.constructorRef = it
                }
            // The arguments follow the synthetic signature: the list (null here), the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(listOfString, int, null)
        }
    }

    override fun toJson(writer : JsonWriter, value : BindMessageModel?) {
        if (value==null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("accounts")
        listOfStringAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

}
