/*
 * Reads and writes ReadingReportModel as a JSON object with next_time, premium, message,
 * new_remind and finish_ids keys. fromJson parses each known key with its typed adapter and clears
 * one bit of mask0 per key seen. After the object ends, it calls the primary constructor only if
 * all five keys were seen. In every other case it calls the cached synthetic defaults constructor
 * with the mask, so absent keys take the class defaults. toJson writes all five keys in the same
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class ReadingReportModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingReportModel>() {
    /**
     * The order here fixes the selectName index each key maps to, and therefore the mask bit each
     * case clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("next_time", "premium", "message", "new_remind", "finish_ids")

    /**
     * Shared by next_time and premium, and the name given is only used in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nextTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "newRemind")

    /**
     * Built as a parameterized MutableList of boxed Integer, because list elements cannot be
     * primitive ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Int::class.javaObjectType
            ), emptySet(), "finishIds"
        )

    /**
     * Filled lazily on the first call that has a missing key and shared by later calls. Volatile
     * makes the stored constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReadingReportModel>? = null

    override fun fromJson(reader: JsonReader): ReadingReportModel {
        // The three primitive-backed locals start at their defaults instead of null because
        // reflection cannot pass null to int or boolean parameters.
        var nextTime: Int? = 0
        var premium: Int? = 0
        var newRemind: Boolean? = false
        reader.beginObject()
        // Reference-typed locals may stay null, since the defaults constructor replaces them
        // whenever their mask bit is still set.
        var message: String? = null
        var finishIds: List<Int>? = null
        // Bits 0 to 4 follow the option order, and starting from -1 means every field begins
        // marked as missing.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    nextTime = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "nextTime",
                            "next_time",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "premium",
                            "premium",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    newRemind = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "newRemind",
                            "new_remind",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // A JSON null list is rejected rather than turned into an empty list, while a
                    // repeated key simply overwrites the earlier value.
                    finishIds = listOfIntAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "finishIds",
                            "finish_ids",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was read, so each forced
        // non-null unwrap holds.
        if (mask0 == -32) {
            return ReadingReportModel(
                nextTime!!,
                premium!!,
                message!!,
                newRemind!!,
                finishIds!!
            )
        }
        // The mask parameter type is Int and the last type is the marker class, matching Kotlin's
        // defaults constructor for a five-parameter class.
        val localConstructor: Constructor<ReadingReportModel> =
            this.constructorRef ?: ReadingReportModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Example: JSON with only message and finish_ids clears bits 2 and 4, giving mask0 = -21,
        // so nextTime, premium and newRemind take 0, 0 and false.
        return localConstructor.newInstance(
            nextTime,
            premium,
            message,
            newRemind,
            finishIds,
            mask0,
            null
        )
    }

    /**
     * A null model is refused here, so callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ReadingReportModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_time")
        intAdapter.toJson(writer, value.nextTime)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("new_remind")
        booleanAdapter.toJson(writer, value.newRemind)
        writer.name("finish_ids")
        listOfIntAdapter.toJson(writer, value.finishIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReadingReportModel")
        append(')')
    }
}
