/*
 * Converts between JSON and BookBatchModel, mapping book_id to an int array and spread_shield to a
 * nullable boolean. fromJson clears one mask bit for each key it reads. It builds the model with
 * the primary constructor when both keys were read, and otherwise with a cached reflective
 * defaults constructor. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtils

import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [BookBatchModel].
 */
@Suppress("unused", "DEPRECATION")
public class BookBatchModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookBatchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "spread_shield")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(),
        "ids")

    /**
     * Uses the boxed Boolean type so that a JSON null can be read and stored.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "shield")

    @Volatile
    private var constructorRef: Constructor<BookBatchModel>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(BookBatchModel)"

    public override fun fromJson(reader: JsonReader): BookBatchModel {
        var ids: IntArray? = null
        var shield: Boolean? = null
        // Bit 0 is book_id and bit 1 is spread_shield.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ids = intArrayAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("ids",
                            "book_id", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is stored and clears bit 1, just as true or false would.
                    shield = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffffc.toInt()) {
            // Used when the mask is 0xfffffffc, so ids is non-null and shield may be null.
            return BookBatchModel(
                    ids as IntArray,
                    shield
            )
        }
        val localConstructor: Constructor<BookBatchModel>? = constructorRef
        return if (localConstructor == null) {
            // The boxed Boolean type in this lookup matches the nullable shield parameter; a
            // primitive boolean would not match that signature.
            val constructorRef =
                    BookBatchModel::class.java.getDeclaredConstructor(IntArray::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // For example, {"book_id":[1]} leaves the mask at 0xfffffffd, so shield takes its
            // default.
            constructorRef.newInstance(
                    ids,
                    shield,
                    mask,
                    null
            )
        } else {
            localConstructor.newInstance(
                    ids,
                    shield,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BookBatchModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intArrayAdapter.toJson(writer, value_.ids)
        writer.name("spread_shield")
        // With the writer's default settings, a null shield leaves spread_shield out of the
        // output.
        nullableBooleanAdapter.toJson(writer, value_.shield)
        writer.endObject()
    }
}
