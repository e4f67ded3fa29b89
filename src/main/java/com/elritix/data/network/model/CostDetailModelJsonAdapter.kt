/*
 * Converts CostDetailModel to and from a JSON object keyed by the names in options. fromJson works
 * like the book adapter. Each defaulted property it reads clears one bit of mask. When all nine
 * are present, the plain constructor is used. Otherwise the reflected defaults constructor cached
 * in constructorRef is used. Here every property has a default, so no bit is expected to stay set.
 * toJson writes all nine keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class CostDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostDetailModel>() {
    /**
     * Indices 0 to 8 from selectName follow this order and map to the when branches and mask bits
     * 0 to 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "book_id", "chapter_id", "coin", "premium", "cost_time",
        "chapter_title", "reduction_coin", "is_batch"
    )
    /**
     * One Int adapter serves eight of the nine properties, including cost_time, which is an Int in
     * this model.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "chapterTitle"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CostDetailModel)"

    @Volatile
    private var constructorRef: Constructor<CostDetailModel>? = null

    /**
     * A JSON null for any property throws, since none here is nullable.
     */
    override fun fromJson(reader: JsonReader): CostDetailModel {
        // A bit stays set while its defaulted property has not been read
        var mask = -1
        var id = 0
        var bookId = 0
        var chapterId = 0
        var coin = 0
        var premium = 0
        var costTime = 0
        // Null marks chapter_title as not yet read; if it is still null at the end, bit 6 stays
        // set and the default "" is used.
        var chapterTitle: String? = null
        var discountCoin = 0
        var batch = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, value included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    // Clears bit 0; a duplicate id key keeps the later value.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    // 2.inv() clears bit 1, the same mask style as the hex literals.
                    mask = mask and 2.inv()
                }

                2 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("coin", "coin", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    costTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    discountCoin = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("discountCoin", "reduction_coin", reader)
                    // The JSON key reduction_coin fills discountCoin.
                    mask = mask and 128.inv()
                }

                8 -> {
                    batch = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("batch", "is_batch", reader)
                    // Clears bit 8, the last one; with all nine read, mask is 0xFFFFFE00.
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read: use the primary constructor
        return if (mask == 0xFFFFFE00.toInt()) {
            // Taken only when every key was present, so the chapterTitle cast cannot meet null.
            CostDetailModel(
                id = id,
                bookId = bookId,
                chapterId = chapterId,
                coin = coin,
                premium = premium,
                costTime = costTime,
                chapterTitle = chapterTitle as String,
                discountCoin = discountCoin,
                batch = batch
            )
        } else {
            // The nine property types, then the Int mask and DefaultConstructorMarker that
            // Kotlin's defaults constructor takes.
            val localConstructor = constructorRef
                ?: CostDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }

            // For {"id":3}, only bit 0 is cleared, so every other parameter, chapterTitle
            // included, takes its model default.
            localConstructor.newInstance(
                id,
                bookId,
                chapterId,
                coin,
                premium,
                costTime,
                chapterTitle,
                discountCoin,
                batch,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CostDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)

        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)

        writer.name("coin")
        intAdapter.toJson(writer, value.coin)

        writer.name("premium")
        intAdapter.toJson(writer, value.premium)

        writer.name("cost_time")
        intAdapter.toJson(writer, value.costTime)

        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)

        writer.name("reduction_coin")
        intAdapter.toJson(writer, value.discountCoin)

        writer.name("is_batch")
        // is_batch is written as the Int batch value, just as it is read.
        intAdapter.toJson(writer, value.batch)

        writer.endObject()
    }
}
