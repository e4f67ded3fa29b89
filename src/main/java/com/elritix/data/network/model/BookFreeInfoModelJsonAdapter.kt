/*
 * Converts between a JSON object with the keys free_status, end_time, remain_time and prompt and a
 * BookFreeInfoModel, as a Moshi adapter. fromJson reads each known key into a local and clears one
 * bit of mask0 for it. If all four keys were read, it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor by reflection, passing the mask so that unread
 * properties take their declared defaults; that constructor is looked up once and cached in
 * constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class BookFreeInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookFreeInfoModel>() {
    /**
     * The key order fixes the indices that selectName returns (0 free_status, 1 end_time, 2
     * remain_time, 3 prompt), and these match the branches in fromJson and the mask bit each
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "free_status", "end_time", "remain_time", "prompt"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "freeStatus"
    )

    /**
     * longAdapter serves both end_time and remain_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "endTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "prompt"
    )

    /**
     * Caches the reflectively found defaults constructor; if two threads race, both look it up and
     * store equal constructors, so the race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookFreeInfoModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookFreeInfoModel)"
    }

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        // These starting values are placeholders; one reaches the defaults constructor only when
        // its property's mask bit stays set, and that constructor then ignores it in favour of the
        // declared default.
        var freeStatus: Int? = 0
        var endTime: Long? = 0L
        var remainTime: Long? = 0L
        var prompt: String? = null
        // Every bit starts set and each key read clears its own bit (free_status bit 0, end_time
        // bit 1, remain_time bit 2, prompt bit 3), so reading all four leaves exactly 0xfffffff0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    freeStatus = intAdapter.fromJson(reader)
                    // An explicit JSON null is an error here, not a fallback to the default; only
                    // an absent key uses the default.
                    if (freeStatus == null) {
                        throw JsonUtils.unexpectedNull("freeStatus", "free_status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    endTime = longAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw JsonUtils.unexpectedNull("endTime", "end_time", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    remainTime = longAdapter.fromJson(reader)
                    if (remainTime == null) {
                        throw JsonUtils.unexpectedNull("remainTime", "remain_time", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    prompt = stringAdapter.fromJson(reader)
                    if (prompt == null) {
                        throw JsonUtils.unexpectedNull("prompt", "prompt", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All properties read: call the constructor directly, else let the defaults constructor fill the rest
        return if (mask0 == 0xfffffff0.toInt()) {
            BookFreeInfoModel(
                freeStatus as Int,
                endTime as Long,
                remainTime as Long,
                prompt as String
            )
        } else {
            // Example: with only free_status and prompt present, mask0 is 0xfffffff6, and its set
            // bits 1 and 2 make the defaults constructor use the declared defaults for endTime and
            // remainTime.
            val localConstructor: Constructor<BookFreeInfoModel> =
                this.constructorRef ?: BookFreeInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the constructor-marker parameter.
            localConstructor.newInstance(
                freeStatus, endTime, remainTime, prompt, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties that were filled from defaults while reading are still written out
        // explicitly.
        writer.beginObject()
        writer.name("free_status")
        intAdapter.toJson(writer, value.freeStatus)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("remain_time")
        longAdapter.toJson(writer, value.remainTime)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }
}
