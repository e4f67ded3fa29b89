/*
 * Reads and writes ReserveChapterModel as JSON with Moshi, using one shared adapter for the five
 * Long fields and one for the three Int fields. fromJson walks the object, maps each key through
 * options to a branch, stores the decoded value in a local, and clears that property's bit in
 * mask0. After the object closes, the mask decides between two paths: the primary constructor is
 * called directly, or the reflected defaults constructor cached in constructorRef fills in the
 * missing properties. toJson emits all eight properties in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReserveChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveChapterModel>() {
    /**
     * This field is read and written without locking, and volatile makes a stored constructor
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReserveChapterModel>? = null
    /**
     * selectName returns the position of a key in this list, so this order fixes which branch
     * below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appy_time", "chapter_id", "end_countdown", "end_time", "is_user_free", "start_countdown", "start_time", "user_free_status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "appyTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")
    override fun fromJson(reader: JsonReader): ReserveChapterModel {
        // On the partial path, the values of these locals are ignored for missing keys, because
        // the defaults constructor applies the declared defaults itself.
        var appyTime: Long = 0
        var chapterId: Int = 0
        var endCountdown: Long = 0
        var endTime: Long = 0
        var isUserFree: Int = 0
        var startCountdown: Long = 0
        var startTime: Long = 0
        var userFreeStatus: Int = 0
        // Each cleared bit marks a property that was present in the JSON.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values, whatever the value
                    // type.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than becoming 0.
                    appyTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appyTime", "appy_time", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    endCountdown = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endCountdown", "end_countdown", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isUserFree = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUserFree", "is_user_free", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    startCountdown = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startCountdown", "start_countdown", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    userFreeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFreeStatus", "user_free_status", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared. For example, a body with only
        // chapter_id and end_time gives -1 & ~0x2 & ~0x8 = 0xfffffff5, which does not match, so
        // the else branch runs.
        return if (mask0 == 0xffffff00.toInt()) {
            ReserveChapterModel(
                appyTime = appyTime,
                chapterId = chapterId,
                endCountdown = endCountdown,
                endTime = endTime,
                isUserFree = isUserFree,
                startCountdown = startCountdown,
                startTime = startTime,
                userFreeStatus = userFreeStatus
            )
        } else {
            // The parameter list is the eight property types in declaration order, then an Int
            // mask, then the marker. Any change to the data class's fields requires changing this
            // list and the newInstance arguments together.
            val localConstructor: Constructor<ReserveChapterModel> = this.constructorRef ?:
                ReserveChapterModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With 0xfffffff5, bits 0, 2, 4, 5, 6 and 7 are still set, so every property except
            // chapterId and endTime takes its declared default. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(appyTime, chapterId, endCountdown, endTime, isUserFree, startCountdown, startTime, userFreeStatus, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReserveChapterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all eight keys, even when a value is the default, so a key that
        // was missing on input is present after a round trip.
        writer.beginObject()
        writer.name("appy_time")
        longAdapter.toJson(writer, value_.appyTime)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.chapterId)
        writer.name("end_countdown")
        longAdapter.toJson(writer, value_.endCountdown)
        writer.name("end_time")
        longAdapter.toJson(writer, value_.endTime)
        writer.name("is_user_free")
        intAdapter.toJson(writer, value_.isUserFree)
        writer.name("start_countdown")
        longAdapter.toJson(writer, value_.startCountdown)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("user_free_status")
        intAdapter.toJson(writer, value_.userFreeStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ReserveChapterModel").append(')')
        }
}
