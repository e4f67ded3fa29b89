/*
 * Converts WelfareReceiveModel to and from a JSON object whose single key, id, holds an int array,
 * read and written through one Moshi IntArray adapter. fromJson notes in a mask whether id
 * appeared. If it did not, fromJson builds the model through the reflective default-argument
 * constructor cached in constructorRef.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class WelfareReceiveModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<WelfareReceiveModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(

        IntArray::class.java, emptySet(), "ids"

    )

    /**
     * Looked up lazily on the first read that lacks id; concurrent first calls may each look it up
     * and store an equal constructor.
     */
    @Volatile

    private var constructorRef: Constructor<WelfareReceiveModel>? = null

    override fun fromJson(

        reader: JsonReader

    ): WelfareReceiveModel {

        var ids: IntArray? = null

        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                0 -> {

                    // A JSON null is stored as null and still clears the bit, so it replaces the
                    // model's default.
                    ids = this.nullableIntArrayAdapter.fromJson(reader)

                    mask = mask and 1.inv()

                }

                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // -2 means id was read; otherwise the mask stays -1, and its set bit 0 makes the
        // constructor use the default for ids.
        return if (mask == -2) {

            WelfareReceiveModel(

                ids = ids

            )

        } else {

            val localConstructor = this.constructorRef ?: WelfareReceiveModel::class.java.getDeclaredConstructor(

                IntArray::class.java,

                Int::class.javaPrimitiveType,

                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER

            ).also { this.constructorRef = it }

            localConstructor.newInstance(

                ids, mask, null

            )

        }

    }

    override fun toJson(

        writer: JsonWriter, value_: WelfareReceiveModel?

    ) {

        if (value_ == null) {

            throw NullPointerException(

                "value_ was null! Wrap in .nullSafe() to write nullable values."

            )

        }

        writer.beginObject()

        writer.name("id")

        this.nullableIntArrayAdapter.toJson(writer, value_.ids)

        writer.endObject()

    }

    override fun toString(): String = buildString(47) {

        append("GeneratedJsonAdapter(WelfareReceiveModel)")

    }

}
