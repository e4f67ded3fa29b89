/*
 * Converts PrivilegeInfoModel to and from a JSON object with seven snake_case keys, using Moshi
 * adapters obtained once per instance. fromJson matches each key to an index in options, stores
 * the value in a local and clears one bit of mask0 per key read. The final mask then picks either
 * the plain constructor or a reflected default-argument constructor cached in constructorRef.
 * toJson writes the keys in a fixed order. The names in options, the when branches and the mask
 * bits must stay aligned.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util
import jsonwriter.JsonFieldWriter

class PrivilegeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrivilegeInfoModel>() {
    /**
     * selectName returns the position here, from first_buy at 0 to month_dedicated_premium at 6,
     * and index n clears mask bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "first_buy", "first_buy_status", "member_privilege", "premium_book",
        "premium_book_h5", "dedicated_premium", "month_dedicated_premium"
    )

    private val listOfFirstBuyModelAdapter: JsonAdapter<List<FirstBuyModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FirstBuyModel::class.java),
            emptySet(), "firstBuy"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "firstBuyStatus")

    private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MemberPrivilegeModel::class.java),
            emptySet(), "memberPrivilege"
        )

    private val listOfPremiumBookModelAdapter: JsonAdapter<List<PremiumBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PremiumBookModel::class.java),
            emptySet(), "premiumBook"
        )

    /**
     * Shared by all three String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "premiumBookH5")

    @Volatile
    private var constructorRef: Constructor<PrivilegeInfoModel>? = null

    override fun fromJson(reader: JsonReader): PrivilegeInfoModel {
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        var firstBuy: List<FirstBuyModel>? = null
        // Starts at 0, not null, because newInstance rejects null for the primitive int parameter;
        // if first_buy_status is absent its mask bit stays set and this 0 is ignored in favour of
        // the default.
        var firstBuyStatus: Int? = 0
        var memberPrivilege: List<MemberPrivilegeModel>? = null
        var premiumBook: List<PremiumBookModel>? = null
        var premiumBookH5: String? = null
        var dedicatedPremium: String? = null
        var monthDedicatedPremium: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means an unknown key: its name and whole value are skipped so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with JSON null throws here instead of taking the default.
                    firstBuy = listOfFirstBuyModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstBuy", "first_buy", reader
                    )
                    // A repeated key overwrites the local and clears the same bit again.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    firstBuyStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstBuyStatus", "first_buy_status", reader
                    )
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    memberPrivilege =
                        listOfMemberPrivilegeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "memberPrivilege", "member_privilege", reader
                        )
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    premiumBook = listOfPremiumBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiumBook", "premium_book", reader
                    )
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    premiumBookH5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiumBookH5", "premium_book_h5", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    dedicatedPremium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dedicatedPremium", "dedicated_premium", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    monthDedicatedPremium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "monthDedicatedPremium", "month_dedicated_premium", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed.
        return if (mask0 == -128) {
            // -128 is -1 with the low seven bits cleared, so every key was read; the casts hold
            // because each branch either stored a non-null value or threw.
            PrivilegeInfoModel(
                firstBuy = firstBuy as List<FirstBuyModel>,
                firstBuyStatus = firstBuyStatus as Int,
                memberPrivilege = memberPrivilege as List<MemberPrivilegeModel>,
                premiumBook = premiumBook as List<PremiumBookModel>,
                premiumBookH5 = premiumBookH5 as String,
                dedicatedPremium = dedicatedPremium as String,
                monthDedicatedPremium = monthDedicatedPremium as String
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<PrivilegeInfoModel> = constructorRef ?:
            PrivilegeInfoModel::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType,
                List::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in mask0 tell the default-argument constructor to use the declared default
            // and ignore the passed value. For example, reading only first_buy and
            // member_privilege clears bits 0 and 2, giving -6, so the other five properties take
            // defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                firstBuy, firstBuyStatus, memberPrivilege,
                premiumBook, premiumBookH5, dedicatedPremium,
                monthDedicatedPremium, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivilegeInfoModel?) {
        // Null input throws; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_buy")
        listOfFirstBuyModelAdapter.toJson(writer, value.firstBuy)
        writer.name("first_buy_status")
        // The name member_privilege is handed to JsonFieldWriter.writeIntThenName along with the
        // status value; no writer.name call for it comes before the list is written.
        JsonFieldWriter.writeIntThenName(value.firstBuyStatus, intAdapter, writer, "member_privilege")
        listOfMemberPrivilegeModelAdapter.toJson(writer, value.memberPrivilege)
        writer.name("premium_book")
        listOfPremiumBookModelAdapter.toJson(writer, value.premiumBook)
        writer.name("premium_book_h5")
        stringAdapter.toJson(writer, value.premiumBookH5)
        writer.name("dedicated_premium")
        stringAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("month_dedicated_premium")
        stringAdapter.toJson(writer, value.monthDedicatedPremium)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrivilegeInfoModel)"
    }
}
