/*
 * Converts between JSON objects with eight snake_case keys and AdRewardModel in both directions
 * for Moshi. Reading walks the object once and matches each key against a fixed name table. It
 * decodes the value with a shared Int, String or Boolean adapter and clears one bit of a local
 * mask for each key found. When every key was seen, the ordinary constructor runs. Otherwise a
 * reflected default-arguments constructor is looked up once, cached in a field, and given the
 * mask, so absent properties take their declared defaults; writing emits all eight keys in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
    /**
     * selectName returns the position of a key in this list, so the indices 0 to 7 in fromJson
     * must follow this order; a key outside it yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "reward",
            "props_reward", "msg", "is_update_version", "advertis_page", "show_book_num")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "desc")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isUpdate")

    /**
     * Cached reflective constructor; it is volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdRewardModel>? = null

    override fun fromJson(reader: JsonReader): AdRewardModel {
        // These are placeholders for keys that may be missing: when a key is absent its mask bit
        // stays set and the constructor uses the property default instead.
        var code: Int? = 0
        var desc: String? = null
        var reward: Int? = 0
        var propsReward: Int? = 0
        var msg: String? = null
        var isUpdate: Boolean? = false
        var page: String? = null
        var showBookNum: Int? = 0
        // All bits start set, and reading a key clears its bit: value 1 for code, 2 for desc, and
        // so on up to 128 for show_book_num.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an exception naming the property and
                    // JSON key rather than treated as absent; a repeated key simply overwrites the
                    // earlier value.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    reward = intAdapter.fromJson(reader)
                    if (reward == null) {
                        throw Util.unexpectedNull("reward", "reward", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    propsReward = intAdapter.fromJson(reader)
                    if (propsReward == null) {
                        throw Util.unexpectedNull("props_reward", "props_reward", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    msg = stringAdapter.fromJson(reader)
                    if (msg == null) {
                        throw Util.unexpectedNull("msg", "msg", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    isUpdate = booleanAdapter.fromJson(reader)
                    if (isUpdate == null) {
                        throw Util.unexpectedNull("isUpdate", "is_update_version", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    page = stringAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "advertis_page", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    showBookNum = intAdapter.fromJson(reader)
                    if (showBookNum == null) {
                        throw Util.unexpectedNull("showBookNum", "show_book_num", reader)
                    }
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 has only the low eight bits clear, so it means all eight keys were present; if only
        // msg was missing, bit 16 stays set, mask is -240 and the reflective path runs.
        if (mask == -256) {
            return AdRewardModel(code!!, desc!!, reward!!, propsReward!!, msg!!, isUpdate!!, page!!,
                    showBookNum!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the eight properties followed by the mask Int and the marker
                // type, matching the Kotlin synthetic constructor that applies defaults for set
                // bits.
                localConstructor = AdRewardModel::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, Int::class.java, Int::class.java, String::class.java,
                        Boolean::class.java, String::class.java, Int::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(code, desc, reward, propsReward, msg, isUpdate,
                    page, showBookNum, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
        // Nulls are refused here; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including default values, so output always carries all eight
        // keys.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("props_reward")
        intAdapter.toJson(writer, value.propsReward)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("is_update_version")
        booleanAdapter.toJson(writer, value.updateVersion)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdRewardModel)"
    }
}
