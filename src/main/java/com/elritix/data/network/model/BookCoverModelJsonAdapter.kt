/*
 * Maps BookCoverModel to and from a JSON object with the single key vert, read and written through
 * Moshi's String adapter. fromJson uses a one-bit mask to choose between the primary constructor
 * and a lazily cached synthetic constructor that applies the declared default for vert. toJson
 * rejects a null model and always writes vert.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class BookCoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookCoverModel>() {
    private val options : JsonReader.Options = JsonReader.Options.of("vert" )

    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "vert")

    /**
     * The reflective lookup happens on the first parse without vert and is reused afterwards.
     */
    @Volatile
    private var constructorRef : Constructor<BookCoverModel>? = null

    override fun toString() : String = buildString(36) { append("GeneratedJsonAdapter(").append("BookCoverModel").append(')') }

    override fun fromJson(reader : JsonReader) : BookCoverModel  {
        // Bit 0 stays set while vert is unread. Clearing it turns -1 into -2.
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
                    string = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("vert", "vert", reader)
                    int = int and 1.inv()
                }
                
            }

        }
        reader.endObject()
        return if (int == -2) {
            BookCoverModel(string as String)
        } else {
            // Missing fields fall back to the model's defaults through its synthetic constructor
            val localConstructor : Constructor<BookCoverModel> = this.constructorRef
                ?: BookCoverModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also{ 
                    this.constructorRef = it
                }
            // On this path string is null and the mask is -1, so the constructor takes vert from
            // its default instead of from the null.
            localConstructor.newInstance(string, int, null)
        }
    }

    override fun toJson(writer : JsonWriter, value : BookCoverModel?) {
        if (value==null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
        }

        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

}
