/*
 * Converts FanRanksListModel to and from JSON for Moshi using three delegate adapters: one for the
 * BookRewardModel list, one for Int and one for String. fromJson matches keys by index and clears
 * one mask bit per key it sees. When any of the three keys is missing, it builds the object
 * through a cached reflected constructor that applies the model's defaults. toJson writes all
 * three keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Objects

class FanRanksListModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<FanRanksListModel>() {

    @Volatile
    private var constructorRef: Constructor<FanRanksListModel>? = null

    /**
     * Index 0, 1 or 2 here selects the when branch in fromJson and the mask bit it clears.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "list", "reward_num", "fuzzy_reward_num"
    )

    /**
     * Asks Moshi for a List<BookRewardModel> adapter; MutableList::class.java is java.util.List at
     * runtime, so this matches the property's List type.
     */
    private val listOfBookRewardModelAdapter: com.squareup.moshi.JsonAdapter<List<BookRewardModel>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, BookRewardModel::class.java),
        emptySet(), "list")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "rewardNum")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "fuzzyRewardNum")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): FanRanksListModel {
        reader.beginObject()
        // list and fuzzyRewardNum stay null until read. That null reaches the reflected
        // constructor only while its bit is still set, so the default is used instead.
        var list: List<BookRewardModel>? = null
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfBookRewardModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "list", "list", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    rewardNum = intAdapter.fromJson(reader)
                    if (rewardNum == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "rewardNum", "reward_num", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader)
                    if (fuzzyRewardNum == null) {
                        throw jsonutil.JsonUtils.unexpectedNull(
                            "fuzzyRewardNum", "fuzzy_reward_num", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, reached only when list, reward_num and
        // fuzzy_reward_num were all read as non-null.
        return if (mask == -8) {

            // The list cast is unchecked because the element type is erased at runtime; the value
            // came from the BookRewardModel list adapter.
            @Suppress("UNCHECKED_CAST")
            FanRanksListModel(
                list = list as List<BookRewardModel>,
                rewardNum = rewardNum!!,
                fuzzyRewardNum = fuzzyRewardNum as String
            )
        } else {

            // Some properties are missing: the synthetic constructor fills in their defaults
            val constructorRef = this.constructorRef ?:
                FanRanksListModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType,
                    jsonutil.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // Example: {"reward_num":5} leaves mask as -3, with only bit 1 cleared. So list and
            // fuzzyRewardNum, passed as null, become emptyList() and "", while rewardNum is 5.
            constructorRef.newInstance(
                list, rewardNum, fuzzyRewardNum,
                mask, null)
        }
    }

    /**
     * Always emits all three keys; the list goes through the delegate list adapter, which writes
     * each BookRewardModel element. A null argument throws from requireNonNull.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FanRanksListModel?) {
        val value_ = Objects.requireNonNull<FanRanksListModel>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("list")
        listOfBookRewardModelAdapter.toJson(writer, value_.list)

        writer.name("reward_num")
        intAdapter.toJson(writer, value_.rewardNum)

        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value_.fuzzyRewardNum)

        writer.endObject()
    }

    /**
     * Returns a label naming the model type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter("+"FanRanksListModel"+")"
    }
}
