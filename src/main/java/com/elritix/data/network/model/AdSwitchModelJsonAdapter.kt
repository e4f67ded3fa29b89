/*
 * Reads and writes AdSwitchModel as a JSON object with two Long time fields and two Boolean
 * switches. fromJson records in a bit mask which of the four keys appeared and builds the model
 * directly when all four were seen. Otherwise it passes the mask to a cached reflective
 * constructor, so missing fields get the data class defaults. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdSwitchModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdSwitchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("before_time", "today_time",
            "real_switch", "today_switch")

    /**
     * Both Long properties share this one adapter, as both Boolean properties share
     * booleanAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "beforeTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "realSwitch")

    @Volatile
    private var constructorRef: Constructor<AdSwitchModel>? = null

    override fun fromJson(reader: JsonReader): AdSwitchModel {
        var beforeTime: Long? = 0L
        var todayTime: Long? = 0L
        // false is only a placeholder: if real_switch is absent, bit 4 stays set and the
        // constructor substitutes the declared default true.
        var realSwitch: Boolean? = false
        var todaySwitch: Boolean? = false
        // Starts as all ones; reading before_time, today_time, real_switch and today_switch clears
        // values 1, 2, 4 and 8 in turn.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    beforeTime = longAdapter.fromJson(reader)
                    // A JSON null for a primitive field throws instead of falling back to a
                    // default.
                    if (beforeTime == null) {
                        throw Util.unexpectedNull("beforeTime", "before_time", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    todayTime = longAdapter.fromJson(reader)
                    if (todayTime == null) {
                        throw Util.unexpectedNull("todayTime", "today_time", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    realSwitch = booleanAdapter.fromJson(reader)
                    if (realSwitch == null) {
                        throw Util.unexpectedNull("realSwitch", "real_switch", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    todaySwitch = booleanAdapter.fromJson(reader)
                    if (todaySwitch == null) {
                        throw Util.unexpectedNull("todaySwitch", "today_switch", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are clear, so every key was present; with only
        // before_time and today_time present, mask0 is 0xfffffffc, the else branch runs and both
        // switches default to true.
        return if (mask0 == 0xfffffff0.toInt()) {
            AdSwitchModel(
                    beforeTime = beforeTime!!,
                    todayTime = todayTime!!,
                    realSwitch = realSwitch!!,
                    todaySwitch = todaySwitch!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The constructor is looked up once per adapter instance; its parameters are the four
            // properties, the mask, and the marker type the Kotlin default-arguments constructor
            // requires.
            if (localConstructor == null) {
                localConstructor = AdSwitchModel::class.java.getDeclaredConstructor(Long::class.java,
                        Long::class.java, Boolean::class.java, Boolean::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(beforeTime, todayTime, realSwitch, todaySwitch,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdSwitchModel?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("before_time")
        longAdapter.toJson(writer, value.beforeTime)
        writer.name("today_time")
        longAdapter.toJson(writer, value.todayTime)
        writer.name("real_switch")
        booleanAdapter.toJson(writer, value.realSwitch)
        writer.name("today_switch")
        booleanAdapter.toJson(writer, value.todaySwitch)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdSwitchModel)"
    }
}
