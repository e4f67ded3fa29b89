/*
 * Converts BookRewardModel to and from a nine-key JSON object with Moshi, using the same scheme as
 * BookRecommendModelJsonAdapter. fromJson fills locals from keys matched by index in options and
 * clears one mask bit per key. It then builds the model directly when all nine keys arrived, or
 * else through a cached reflected constructor that defaults the rest. Three delegate adapters, for
 * Int, Long and String, are shared across all fields of their type. toJson writes every key in the
 * order of options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonUtils
import util.JsonUtils.unexpectedNull

@Suppress("ClassName", "DEPRECATION")
class BookRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRewardModel>() {
    @Volatile
    private var constructorRef: Constructor<BookRewardModel>? = null

    /**
     * Key positions here are the indices selectName returns, and they set the mask bit each when
     * branch clears, from 1 for user_id up to 0x100 for user_vip_type.
     */
    private val options: Options = Options.of(
            "user_id",
            "num",
            "cost_time",
            "avatar_url",
            "prize_desc",
            "name",
            "ranking",
            "user_vip_level",
            "user_vip_type")

    /**
     * Shared by the five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userID")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    override fun fromJson(reader: JsonReader): BookRewardModel {
        // Bit i stays set until key i is read, so any bits left over name the absent keys.
        var mask = -1
        // Primitive locals start at 0, but for an absent key that value is not used: the set mask
        // bit makes the constructor take the property's default instead.
        var userID = 0
        var num = 0
        var costTime = 0L
        var avatarUrl: String? = null
        var prizeDesc: String? = null
        var name: String? = null
        var ranking = 0
        var userVipLevel = 0
        var userVipType = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a numeric key throws rather than becoming 0.
                    userID = intAdapter.fromJson(reader) ?: throw unexpectedNull("userID", "user_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    num = intAdapter.fromJson(reader) ?: throw unexpectedNull("num", "num", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prizeDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prizeDesc", "prize_desc", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    ranking = intAdapter.fromJson(reader) ?: throw unexpectedNull("ranking", "ranking", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    userVipLevel = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userVipLevel", "user_vip_level", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    userVipType = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userVipType", "user_vip_type", reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all nine bits leaves 0xFFFFFE00, which is -512; only in that case were all
        // three strings assigned.
        if (mask == -512) {
            return BookRewardModel(
                    userID = userID,
                    num = num,
                    costTime = costTime,
                    avatarUrl = avatarUrl!!,
                    prizeDesc = prizeDesc!!,
                    name = name!!,
                    ranking = ranking,
                    userVipLevel = userVipLevel,
                    userVipType = userVipType
            )
        }
        // Some fields were absent: the synthetic defaults constructor fills them in.
        val localConstructor = constructorRef ?: BookRewardModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: JSON with only user_id and name clears bits 0 and 5, giving mask -34, so the
        // other seven arguments are replaced by the class defaults.
        return localConstructor.newInstance(userID, num, costTime, avatarUrl, prizeDesc, name, ranking, userVipLevel,
                userVipType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BookRewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including ones that held defaults after reading, so the output
        // always has nine keys.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userID)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ranking")
        intAdapter.toJson(writer, value.ranking)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }

    /**
     * A fixed label naming the model, used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookRewardModel)"
    }
}
