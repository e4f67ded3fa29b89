/*
 * Converts BindDeviceModel to and from a JSON object whose status key maps to isBound and whose
 * token key maps to token, using Moshi's Boolean and String adapters built in init. fromJson
 * records in a bit mask which keys appeared. It then calls either the two-argument constructor or,
 * if a key was absent, a cached reflective constructor. toJson writes both keys in fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class BindDeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceModel>() {
    private val options : JsonReader.Options = JsonReader.Options.of("status", "token" )

    private val booleanAdapter : JsonAdapter<Boolean>

    private val stringAdapter : JsonAdapter<String>

    @Volatile
    private var constructorRef : Constructor<BindDeviceModel>? = null

    override fun toString() : String = buildString(37) { append("GeneratedJsonAdapter(").append("BindDeviceModel").append(')') }

    override fun fromJson(reader : JsonReader) : BindDeviceModel  {
        var boolean : Boolean = false
        // Bit 0 stands for status and bit 1 for token. Starting at -1 sets every bit, meaning
        // nothing has been read yet.
        var int : Int = -1
        var string : String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    boolean = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isBound", "status", reader)
                    int = int and 1.inv()
                }
                
                1 -> {
                    string = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("token", "token", reader)
                    int = int and 2.inv()
                }
                
            }

        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1 of -1, giving -4. string is then non-null because
        // its branch throws on null.
        return if (int == -4) {
            BindDeviceModel(boolean, string as String)
        } else {
            // Missing fields fall back to the model's defaults through its synthetic constructor
            val localConstructor : Constructor<BindDeviceModel> = this.constructorRef
                ?: BindDeviceModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also{ 
                    this.constructorRef = it
                }
            // Example: if only status is present, the mask is -3 with bit 1 set. The constructor
            // is told token was absent and does not take the null string as its value. The last
            // null fills the marker parameter.
            localConstructor.newInstance(boolean, string, int, null)
        }
    }

    override fun toJson(writer : JsonWriter, value : BindDeviceModel?) {
        if (value==null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.isBound)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    init {
        val type  : Set<Nothing> = setOf()
        booleanAdapter = moshi.adapter(Boolean::class.java, type, "isBound")
        stringAdapter = moshi.adapter(String::class.java, type, "token")
    }

}
