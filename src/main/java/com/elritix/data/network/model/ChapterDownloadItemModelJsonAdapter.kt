/*
 * Converts ChapterDownloadItemModel to and from JSON with Moshi, using shared Int, String and
 * Float delegates for its eleven properties. fromJson reads each recognised key into a local,
 * rejects JSON null for every one of them, clears that key's bit in mask0 and skips unknown keys.
 * If all eleven keys appeared it calls the constructor directly. Otherwise it hands the values and
 * the mask to the cached synthetic defaults constructor, so missing keys get their declared
 * defaults. toJson emits all eleven keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChapterDownloadItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDownloadItemModel>() {

    /**
     * A key's index here equals the bit it clears in mask0 and its constructor parameter position;
     * chapter_title, chapter_code_desc, discount_relief and discount_desc all share stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_num",
        "chapter_title",
        "chapter_code_desc",
        "count",
        "discount",
        "discount_relief",
        "if_discount_price",
        "origin_price",
        "real_price",
        "discount_desc",
        "chapter_id",
    )

    /**
     * Reused for all six Int properties; "chapterNum" only labels error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "chapterNum"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "chapterTitle"
    )

    /**
     * discount is the only Float property, so this delegate serves a single key.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "discount"
    )

    @Volatile
    private var constructorRef: Constructor<ChapterDownloadItemModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDownloadItemModel {
        // Initial 0 and null values are placeholders: when a key is absent its bit stays set and
        // the synthetic constructor replaces the placeholder with the declared default.
        var chapterNum: Int? = 0
        var chapterTitle: String? = null
        var chapterCodeDesc: String? = null
        var count: Int? = 0
        var discount: Float? = 0f
        var discountRelief: String? = null
        var ifDiscountPrice: Int? = 0
        var originPrice: Int? = 0
        var realPrice: Int? = 0
        var discountReliefZH: String? = null
        var chapterId: Int? = 0

        // Every property has a default, so bits 0–10 all start set and each present key clears its
        // own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chapterNum = intAdapter.fromJson(reader)
                    // A JSON null is rejected even though the property has a default, because the
                    // default applies only when the key is absent.
                    if (chapterNum == null) {
                        throw Util.unexpectedNull("chapterNum", "chapter_num", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                    if (chapterTitle == null) {
                        throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    chapterCodeDesc = stringAdapter.fromJson(reader)
                    if (chapterCodeDesc == null) {
                        throw Util.unexpectedNull("chapterCodeDesc", "chapter_code_desc", reader)
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    discount = floatAdapter.fromJson(reader)
                    if (discount == null) {
                        throw Util.unexpectedNull("discount", "discount", reader)
                    }
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    discountRelief = stringAdapter.fromJson(reader)
                    if (discountRelief == null) {
                        throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                    }
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    ifDiscountPrice = intAdapter.fromJson(reader)
                    if (ifDiscountPrice == null) {
                        throw Util.unexpectedNull("ifDiscountPrice", "if_discount_price", reader)
                    }
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    originPrice = intAdapter.fromJson(reader)
                    if (originPrice == null) {
                        throw Util.unexpectedNull("originPrice", "origin_price", reader)
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    realPrice = intAdapter.fromJson(reader)
                    if (realPrice == null) {
                        throw Util.unexpectedNull("realPrice", "real_price", reader)
                    }
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    discountReliefZH = stringAdapter.fromJson(reader)
                    if (discountReliefZH == null) {
                        throw Util.unexpectedNull("discountReliefZH", "discount_desc", reader)
                    }
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    chapterId = intAdapter.fromJson(reader)
                    if (chapterId == null) {
                        throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                    }
                    mask0 = mask0 and (1 shl 10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // The mask is tested only after endObject, so the whole object is consumed before a
        // constructor is chosen.
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared (2047 = 2^11 − 1), so this path runs only
        // when every key was present. A repeated key clears the same bit again and keeps its last
        // value.
        if (mask0 == -2048) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChapterDownloadItemModel(
                chapterNum = chapterNum as Int,
                chapterTitle = chapterTitle as String,
                chapterCodeDesc = chapterCodeDesc as String,
                count = count as Int,
                discount = discount as Float,
                discountRelief = discountRelief as String,
                ifDiscountPrice = ifDiscountPrice as Int,
                originPrice = originPrice as Int,
                realPrice = realPrice as Int,
                discountReliefZH = discountReliefZH as String,
                chapterId = chapterId as Int,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChapterDownloadItemModel> = this.constructorRef ?:
            ChapterDownloadItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The twelfth parameter in the lookup above receives mask0, and the trailing null
            // fills the marker slot. Example: JSON with only chapter_num and chapter_id clears
            // bits 0 and 10, giving mask0 = -1 − 1 − 1024 = -1026, so the other nine properties
            // take their defaults.
            return localConstructor.newInstance(
                chapterNum,
                chapterTitle,
                chapterCodeDesc,
                count,
                discount,
                discountRelief,
                ifDiscountPrice,
                originPrice,
                realPrice,
                discountReliefZH,
                chapterId,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property with the same delegates used for reading, so output keys match the
     * names fromJson accepts; a null model throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: ChapterDownloadItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_num")
        intAdapter.toJson(writer, value_.chapterNum)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value_.chapterTitle)
        writer.name("chapter_code_desc")
        stringAdapter.toJson(writer, value_.chapterCodeDesc)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountRelief)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value_.ifDiscountPrice)
        writer.name("origin_price")
        intAdapter.toJson(writer, value_.originPrice)
        writer.name("real_price")
        intAdapter.toJson(writer, value_.realPrice)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value_.discountReliefZH)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.chapterId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChapterDownloadItemModel").append(')')
    }
}
