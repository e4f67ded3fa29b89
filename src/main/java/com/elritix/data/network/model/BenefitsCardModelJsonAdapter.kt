/*
 * Converts BenefitsCardModel to and from a JSON object with 19 keys, using Moshi's streaming
 * reader and writer. fromJson reads keys in any order through an options table and records which
 * ones appeared in a bitmask. When every key was present it calls the primary constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and
 * cached, so absent keys take the model's declared defaults. toJson writes the same keys in
 * options order, and the three delegate adapters are resolved once and shared by both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonwriter.JsonFieldWriter
import jsonutil.JsonUtils
import java.lang.reflect.Constructor
import java.util.Objects

class BenefitsCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsCardModel>() {

    /**
     * The index of each key here is both its case number in fromJson and its bit position in the
     * mask, so reordering or inserting a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "start_time", "expiry_time", "status", "id", "prize_type", "prize_name",
        "reward_value", "valid_day", "reward_title", "prize_status", "desc", "img", "url",
        "title", "short_title", "action_name", "action", "isExpire"
    )

    /**
     * This one adapter serves all nine int fields, and likewise the string adapter below serves
     * all nine string fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prizeName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExpire")

    /**
     * Filled on the first incomplete object and reused afterwards; volatile so other threads see
     * the stored reference, and a race at worst looks the constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsCardModel>? = null

    override fun fromJson(reader: JsonReader): BenefitsCardModel? {
        // Each bit that is cleared marks a field that was present in the JSON.
        var baseMask: Int = -1
        // Int and boolean locals start at 0 and false rather than null because reflection cannot
        // unbox null into a primitive parameter; these placeholders only matter when a key is
        // missing, and then the set mask bit makes the constructor use the model's default
        // instead.
        var userId: Int? = 0
        var startTime: Int? = 0
        var expiryTime: Int? = 0
        var status: Int? = 0
        var id: Int? = 0
        var prizeType: Int? = 0
        var prizeName: String? = null
        var rewardValue: Int? = 0
        var validDay: Int? = 0
        var rewardTitle: String? = null
        var prizeStatus: Int? = 0
        var desc: String? = null
        var img: String? = null
        var url: String? = null
        var title: String? = null
        var shortDesc: String? = null
        var actionName: String? = null
        var action: String? = null
        var isExpire: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed, whose
            // name and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any field throws the exception built by
                    // JsonUtils.unexpectedNull, carrying the property and key names; only a
                    // missing key falls back to a default.
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("userId", "user_id", reader)
                    // Clearing bit n for option n records the key as present; a repeated key
                    // overwrites the value and clears the same bit again.
                    baseMask = baseMask and 1.inv()
                }
                1 -> {
                    startTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("startTime", "start_time", reader)
                    baseMask = baseMask and 2.inv()
                }
                2 -> {
                    expiryTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("expiryTime", "expiry_time", reader)
                    baseMask = baseMask and 4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                    baseMask = baseMask and 8.inv()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prizeId", "id", reader)
                    baseMask = baseMask and 16.inv()
                }
                5 -> {
                    prizeType = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prizeType", "prize_type", reader)
                    baseMask = baseMask and 32.inv()
                }
                6 -> {
                    prizeName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prizeName", "prize_name", reader)
                    baseMask = baseMask and 64.inv()
                }
                7 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("rewardValue", "reward_value", reader)
                    baseMask = baseMask and 128.inv()
                }
                8 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("validDay", "valid_day", reader)
                    baseMask = baseMask and 256.inv()
                }
                9 -> {
                    rewardTitle = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("rewardTitle", "reward_title", reader)
                    baseMask = baseMask and 512.inv()
                }
                10 -> {
                    prizeStatus = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("prizeStatus", "prize_status", reader)
                    baseMask = baseMask and 1024.inv()
                }
                11 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("desc", "desc", reader)
                    baseMask = baseMask and 2048.inv()
                }
                12 -> {
                    img = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("img", "img", reader)
                    baseMask = baseMask and 4096.inv()
                }
                13 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("url", "url", reader)
                    baseMask = baseMask and 8192.inv()
                }
                14 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    baseMask = baseMask and 16384.inv()
                }
                15 -> {
                    shortDesc = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("shortDesc", "short_title", reader)
                    baseMask = baseMask and 32768.inv()
                }
                16 -> {
                    actionName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("buttonText", "action_name", reader)
                    baseMask = baseMask and 65536.inv()
                }
                17 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("action", "action", reader)
                    baseMask = baseMask and 131072.inv()
                }
                18 -> {
                    isExpire = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isExpire", "isExpire", reader)
                    // isExpire is option 18, so 262144, which is 1 shl 18, is the highest bit the
                    // loop clears.
                    baseMask = baseMask and 262144.inv()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 18 cleared with bits 19 to 31 still set, which is exactly 0xfff80000, means
        // all 19 keys arrived, so the !! casts cannot fail. Example: an object lacking only
        // isExpire leaves bit 18 set, giving 0xfffc0000, and takes the else branch.
        return if (baseMask == 0xfff80000.toInt()) {
            BenefitsCardModel(userId!!, startTime!!, expiryTime!!, status!!, id!!, prizeType!!,
                prizeName!!, rewardValue!!, validDay!!, rewardTitle!!, prizeStatus!!, desc!!, img!!, url!!, title!!, shortDesc!!, actionName!!, action!!, isExpire!!
            )
        } else {
            // The volatile field is read once into a local so the null check and the use see the
            // same value.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the 19 declared parameter types in order,
                // then an int mask, then the marker type; this list must match the model's
                // constructor exactly or getDeclaredConstructor throws NoSuchMethodException.
                val paramTypes: Array<Class<*>> = arrayOf(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                val newInstance = BenefitsCardModel::class.java.getDeclaredConstructor(*paramTypes)
                constructorRef = newInstance
                newInstance
            } else {
                // The constructor receives the parsed values, then the mask whose set bits select
                // defaults, then null for the marker slot.
                localConstructor
            }.newInstance(
                userId, startTime, expiryTime, status, id, prizeType, prizeName,
                rewardValue, validDay, rewardTitle, prizeStatus, desc, img, url, title,
                shortDesc, actionName, action, isExpire, baseMask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BenefitsCardModel?
    ) {
        // A null model throws a NullPointerException with this message; callers with nullable
        // values go through nullSafe().
        val value_2 = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.") as BenefitsCardModel
        writer.beginObject()
        // Keys and values are interleaved: user_id is named here, and each writeIntThenName call
        // is handed one int field together with the key of the field after it, so moving a field
        // means changing the key passed in the call before it.
        writer.name("user_id")
        JsonFieldWriter.writeIntThenName(value_2.userId, intAdapter, writer, "start_time")
        JsonFieldWriter.writeIntThenName(value_2.startTime, intAdapter, writer, "expiry_time")
        JsonFieldWriter.writeIntThenName(value_2.expiryTime, intAdapter, writer, "status")
        JsonFieldWriter.writeIntThenName(value_2.status, intAdapter, writer, "id")
        JsonFieldWriter.writeIntThenName(value_2.prizeId, intAdapter, writer, "prize_type")
        JsonFieldWriter.writeIntThenName(value_2.prizeType, intAdapter, writer, "prize_name")
        // After a string value the next key is written separately with writer.name, since no
        // paired call is used for strings.
        stringAdapter.toJson(writer, value_2.prizeName)
        writer.name("reward_value")
        JsonFieldWriter.writeIntThenName(value_2.rewardValue, intAdapter, writer, "valid_day")
        JsonFieldWriter.writeIntThenName(value_2.validDay, intAdapter, writer, "reward_title")
        stringAdapter.toJson(writer, value_2.rewardTitle)
        writer.name("prize_status")
        JsonFieldWriter.writeIntThenName(value_2.prizeStatus, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value_2.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value_2.img)
        writer.name("url")
        stringAdapter.toJson(writer, value_2.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_2.title)
        writer.name("short_title")
        stringAdapter.toJson(writer, value_2.shortDesc)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_2.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value_2.action)
        writer.name("isExpire")
        // The boolean is the last value, so no key follows before the object is closed.
        booleanAdapter.toJson(writer, value_2.isExpire)
        writer.endObject()
    }

    /**
     * Fixed label identifying the adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsCardModel)"
    }
}
