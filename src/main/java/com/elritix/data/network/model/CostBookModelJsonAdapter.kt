/*
 * Converts CostBookModel to and from a JSON object whose keys are the snake_case names in options.
 * fromJson reads keys in any order into locals and clears one bit of mask per defaulted property
 * it reads. It then builds the model with the plain constructor only when every defaulted property
 * was present. Otherwise it uses Kotlin's defaults constructor, found by reflection once and
 * cached in constructorRef. toJson writes all eleven keys back in a fixed order, with the same
 * per-type adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import json.JsonUtils
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class CostBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostBookModel>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin", "premium", "cost_num", "book_id", "book_name", "author_name",
        "is_discount", "book_cover", "whole_subscribe", "cost_time", "section_id"
    )
    /**
     * One Int adapter is shared by coin, premium, cost_num, book_id and section_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "coin"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "bookName"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isDiscount"
    )
    /**
     * This is the only property allowed to be null, so its branch has no unexpectedNull check and
     * clears no mask bit.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java, emptySet(), "bookCover"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "costTime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CostBookModel)"

    @Volatile
    private var constructorRef: Constructor<CostBookModel>? = null

    /**
     * Reads one JSON object; any non-nullable property given as JSON null ends the read by
     * throwing what JsonUtils.unexpectedNull returns.
     */
    override fun fromJson(reader: JsonReader): CostBookModel {
        // A bit stays set while its defaulted property has not been read
        var mask = -1
        // Absent keys leave these locals untouched; on the defaults path the constructor replaces
        // them with the model's own defaults, so these starting values are not the ones that
        // count.
        var coin = 0
        var premium = 0
        var costNum = 0
        var bookId = 0
        // Stays null when book_name is absent; its mask bit then stays set and the constructor
        // supplies "".
        var bookName: String? = null
        var authorName: String? = null
        var isDiscount = false
        var bookCover: ImageModel? = null
        var entireSubscription = false
        var costTime = 0L
        var section = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped, name and value, so extra server fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("coin", "coin", reader)
                    // Clears bit 0; a repeated key overwrites the earlier value and leaves the bit
                    // cleared.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    costNum = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("costNum", "cost_num", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    // 8.inv() clears bit 3, the same kind of mask as the hex literals above.
                    mask = mask and 8.inv()
                }

                4 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    isDiscount = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "isDiscount",
                        "is_discount",
                        reader
                    )
                    mask = mask and 64.inv()
                }

                // Bit 7 is never cleared because bookCover has no default; that is why the
                // all-read mask 0xFFFFF880 keeps 0x80 set. An absent or null cover leaves null.
                7 -> bookCover = nullableImageModelAdapter.fromJson(reader)

                8 -> {
                    entireSubscription = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "entireSubscription",
                            "whole_subscribe",
                            reader
                        )
                    mask = mask and 256.inv()
                }

                9 -> {
                    costTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    section = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("section", "section_id", reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read: use the primary constructor
        return if (mask == 0xFFFFF880.toInt()) {
            // The String casts hold here: the mask proves both names were read, and a null for
            // either would already have thrown.
            CostBookModel(
                coin = coin,
                premium = premium,
                costNum = costNum,
                bookId = bookId,
                bookName = bookName as String,
                authorName = authorName as String,
                isDiscount = isDiscount,
                bookCover = bookCover,
                entireSubscription = entireSubscription,
                costTime = costTime,
                section = section
            )
        } else {
            // The signature is the eleven property types followed by the Int mask and
            // DefaultConstructorMarker, the shape Kotlin gives a constructor with default values.
            val localConstructor = constructorRef
                ?: CostBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }

            // Each set bit makes the matching parameter take its default. For
            // {"coin":5,"book_name":"X"}, mask is -1 with bits 0 and 4 cleared, so premium,
            // authorName and the others get defaults while coin is 5 and bookName is "X".
            localConstructor.newInstance(
                coin,
                premium,
                costNum,
                bookId,
                bookName,
                authorName,
                isDiscount,
                bookCover,
                entireSubscription,
                costTime,
                section,
                mask,
                null
            )
        }
    }

    /**
     * A null model throws at once instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CostBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)

        writer.name("premium")
        intAdapter.toJson(writer, value.premium)

        writer.name("cost_num")
        intAdapter.toJson(writer, value.costNum)

        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)

        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)

        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)

        writer.name("is_discount")
        booleanAdapter.toJson(writer, value.isDiscount)

        writer.name("book_cover")
        // The book_cover key is written even when the cover is null; the nullable adapter handles
        // the value.
        nullableImageModelAdapter.toJson(writer, value.bookCover)

        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.entireSubscription)

        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)

        writer.name("section_id")
        intAdapter.toJson(writer, value.section)

        // Every property is written, so reading this output back takes the primary-constructor
        // path.
        writer.endObject()
    }
}
