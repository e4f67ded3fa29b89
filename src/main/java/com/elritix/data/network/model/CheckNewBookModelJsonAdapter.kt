/*
 * Reads and writes CheckNewBookModel with Moshi across seven JSON keys. fromJson matches each key
 * against options, reads it with the shared Boolean, Int or String adapter and clears that key's
 * bit in a mask. When all seven were seen, it calls the data class constructor directly. Otherwise
 * it calls a defaults constructor, found by reflection and cached in constructorRef, that fills in
 * the missing properties. toJson writes all seven keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class CheckNewBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckNewBookModel>() {
    /**
     * Each key's position is its selectName index and its mask bit in fromJson: is_new_book is 0
     * and bit 0x1, up to book_month_ticket, which is 6 and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_new_book",
        "new_book_limit_time",
        "vote_number",
        "fuzzy_vote_number",
        "reward_num",
        "fuzzy_reward_num",
        "book_month_ticket",
    )
    /**
     * One adapter per type is shared by every property of that type, so intAdapter serves time,
     * voteNumber and rewardNum alike.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isNewBook",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "time",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fuzzyVoteNumber",
    )

    @Volatile
    private var constructorRef: Constructor<CheckNewBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckNewBookModel)"

    /**
     * A key holding JSON null throws through JsonUtils.unexpectedNull even though the property has
     * a default; only an absent key takes the default. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CheckNewBookModel {
        var isNewBook: Boolean? = false
        var time: Int? = 0
        var voteNumber: Int? = 0
        // The String locals start as null; that value is passed on only for an absent key, whose
        // set bit makes the constructor use "0".
        var fuzzyVoteNumber: String? = null
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null
        var bookMonthTicket: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its entire value so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "isNewBook",
                        "is_new_book",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    time = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "time",
                        "new_book_limit_time",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    voteNumber =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "voteNumber",
                            "vote_number",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    fuzzyVoteNumber =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "fuzzyVoteNumber",
                            "fuzzy_vote_number",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    rewardNum =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "rewardNum",
                            "reward_num",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    fuzzyRewardNum =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "fuzzyRewardNum",
                            "fuzzy_reward_num",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    bookMonthTicket =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "bookMonthTicket",
                            "book_month_ticket",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was read. Example: a body
        // with only is_new_book and vote_number clears 0x1 and 0x4, giving -6. The reflective path
        // then keeps those two and defaults time and rewardNum to 0 and the three strings to "0".
        if (mask == -128) {
            return CheckNewBookModel(
                isNewBook = isNewBook as Boolean,
                time = time as Int,
                voteNumber = voteNumber as Int,
                fuzzyVoteNumber = fuzzyVoteNumber as String,
                rewardNum = rewardNum as Int,
                fuzzyRewardNum = fuzzyRewardNum as String,
                bookMonthTicket = bookMonthTicket as String,
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CheckNewBookModel> = this.constructorRef
            ?: CheckNewBookModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The argument order must follow the getDeclaredConstructor parameter list above: the
        // seven values, the mask, then null for the DefaultConstructorMarker.
        return localConstructor.newInstance(
            isNewBook,
            time,
            voteNumber,
            fuzzyVoteNumber,
            rewardNum,
            fuzzyRewardNum,
            bookMonthTicket,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes all seven properties, defaults included, under the keys fromJson reads; a null model
     * throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CheckNewBookModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value.isNewBook)
        writer.name("new_book_limit_time")
        intAdapter.toJson(writer, value.time)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("fuzzy_vote_number")
        stringAdapter.toJson(writer, value.fuzzyVoteNumber)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value.bookMonthTicket)
        writer.endObject()
    }
}
