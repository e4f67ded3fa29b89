/*
 * Converts between JSON objects and ChapterUnlockHintModel with Moshi, mapping nine snake_case
 * keys such as discount_relief, price and cost_type onto the model's properties. Reading goes
 * through fromJson, which walks the object key by key using shared Float, String, Boolean and Int
 * adapters. It records which keys appeared in a bitmask, then builds the model with its ordinary
 * constructor or, when keys were missing, with a defaults constructor found by reflection and
 * cached in constructorRef. Writing goes through toJson, which emits all nine keys in one fixed
 * order. That cached constructor is the only state kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class ChapterUnlockHintModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterUnlockHintModel>() {

    /**
     * The order of these keys fixes the indices selectName returns, so the when branches in
     * fromJson and the mask bit of each property depend on it: index n clears bit 1 shl n.
     * Inserting a key in the middle means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "discount_relief", "read_tips",
        "is_new_book", "original_price", "dedicated_premium",
        "price", "buy_vip_tips", "cost_type",
    )

    /**
     * One adapter per Java type is reused for every property of that type; the trailing name is
     * the first property that uses it.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "discount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "discountText",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isNewBook",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "originalPrice",
    )

    @Volatile
    private var constructorRef: Constructor<ChapterUnlockHintModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChapterUnlockHintModel)"

    /**
     * Reads one JSON object into a model. A key present with a JSON null fails through
     * JsonUtils.unexpectedNull, which names both the property and the JSON key, rather than
     * falling back to a default. A key that is absent leaves its bit set, so its default applies.
     * If a key appears twice, the later value wins and clearing its bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): ChapterUnlockHintModel {
        // These starting values reach the model only when their key is missing, and then the set
        // mask bit makes the defaults constructor ignore them.
        var discount: Float? = 0f
        var discountText: String? = null
        var readTips: String? = null
        var isNewBook: Boolean? = false
        var originalPrice: Int? = 0
        var dedicatedPremium: Int? = 0
        var realPrice: Int? = 0
        var buyVipTips: String? = null
        var type: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "discount",
                        "discount",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    discountText =
                        stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "discountText",
                            "discount_relief",
                            reader
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    readTips = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "readTips",
                        "read_tips",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "isNewBook",
                        "is_new_book",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    originalPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "originalPrice", "original_price", reader,
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    dedicatedPremium =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "dedicatedPremium",
                            "dedicated_premium",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    realPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "realPrice",
                        "price",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    buyVipTips = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "buyVipTips",
                        "buy_vip_tips",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "type",
                        "cost_type",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }
            }
        }

        reader.endObject()

        // -512 is -1 with the low nine bits cleared, meaning every key was seen, so the plain
        // constructor can be called without reflection. Example: a body holding only price and
        // cost_type clears 0x40 and 0x100, leaving mask -321, so it falls through to the
        // reflective path.
        if (mask == -512) {
            return ChapterUnlockHintModel(
                discount = discount as Float,
                discountText = discountText as String,
                readTips = readTips as String,
                isNewBook = isNewBook as Boolean,
                originalPrice = originalPrice as Int,
                dedicatedPremium = dedicatedPremium as Int,
                realPrice = realPrice as Int,
                buyVipTips = buyVipTips as String,
                type = type as Int,
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<ChapterUnlockHintModel> = this.constructorRef
            ?: ChapterUnlockHintModel::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the nine values, then the mask, whose set bits tell it
        // which arguments to replace with their declared defaults, then a
        // DefaultConstructorMarker, for which null is passed.
        return localConstructor.newInstance(
            discount,
            discountText,
            readTips,
            isNewBook,
            originalPrice,
            dedicatedPremium,
            realPrice,
            buyVipTips,
            type,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property, defaults included, under the same keys fromJson reads, so the output
     * can be read back by fromJson. A null model throws instead of writing JSON null; a caller
     * that needs null has to wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChapterUnlockHintModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountText)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value_.readTips)
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value_.isNewBook)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("price")
        intAdapter.toJson(writer, value_.realPrice)
        writer.name("buy_vip_tips")
        stringAdapter.toJson(writer, value_.buyVipTips)
        writer.name("cost_type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
