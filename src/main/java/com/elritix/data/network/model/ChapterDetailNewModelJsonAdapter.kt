/*
 * Reads and writes ChapterDetailNewModel with Moshi, mapping eight JSON keys to constructor
 * arguments through delegate adapters built once from the given Moshi. fromJson stores each known
 * value in a local, skips unknown keys and records in mask0 which defaulted arguments were
 * present. If all of them were, it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor, found once by reflection and cached, so absent keys take their
 * declared defaults. toJson writes the same keys in the same order through the same delegates.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChapterDetailNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDetailNewModel>() {

    /**
     * The index selectName returns for a key is also the bit its branch clears in mask0 and its
     * constructor parameter position, so keys, when branches and the expected mask must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "code",
        "desc",
        "chapter",
        "balance",
        "this_subscribe",
        "subscribe_price",
        "hint",
    )

    /**
     * Shared by success, code, this_subscribe and subscribe_price; the last argument only labels
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "success"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> = moshi.adapter(
        ChapterDetailModel::class.java,
        emptySet(),
        "chapter"
    )

    /**
     * fromJson never null-checks the results of this delegate or the hint delegate, so a JSON null
     * is kept as the value.
     */
    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel?> = moshi.adapter(
        BalanceModel::class.java,
        emptySet(),
        "balance"
    )

    private val nullableChapterUnlockHintModelAdapter: JsonAdapter<ChapterUnlockHintModel?> =
        moshi.adapter(
            ChapterUnlockHintModel::class.java,
            emptySet(),
            "hint"
        )

    @Volatile
    private var constructorRef: Constructor<ChapterDetailNewModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        // These are placeholders only: for an absent defaulted key the mask bit stays set and the
        // synthetic constructor substitutes the declared default.
        var success: Int? = 0
        var code: Int? = 0
        var desc: String? = null
        var chapter: ChapterDetailModel? = null
        var balance: BalanceModel? = null
        var actual_: Int? = 0
        var realUnlockPrice: Int? = 0
        var hint: ChapterUnlockHintModel? = null

        // Bit 3 is never cleared because chapter is required and is checked on its own with
        // missingProperty.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = intAdapter.fromJson(reader)
                    // A JSON null for a non-null property throws at once with the Kotlin and JSON
                    // names instead of falling back to the default.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    chapter = chapterDetailModelAdapter.fromJson(reader)
                    if (chapter == null) {
                        throw Util.unexpectedNull("chapter", "chapter", reader)
                    }
                }
                4 -> {
                    // Clearing the bit on null makes an explicit null override the default, while
                    // an absent key keeps it.
                    balance = nullableBalanceModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    actual_ = intAdapter.fromJson(reader)
                    if (actual_ == null) {
                        throw Util.unexpectedNull("actual_", "this_subscribe", reader)
                    }
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    realUnlockPrice = intAdapter.fromJson(reader)
                    if (realUnlockPrice == null) {
                        throw Util.unexpectedNull("realUnlockPrice", "subscribe_price", reader)
                    }
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    hint = nullableChapterUnlockHintModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The chapter check below runs only after the whole object has been consumed.
        reader.endObject()
        // -248 is -1 with bits 0–2 and 4–7 cleared (1+2+4+16+32+64+128 = 247), meaning all seven
        // defaulted keys were present.
        if (mask0 == -248) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChapterDetailNewModel(
                success = success as Int,
                code = code as Int,
                desc = desc as String,
                chapter = chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
                balance = balance,
                actual = actual_ as Int,
                realUnlockPrice = realUnlockPrice as Int,
                hint = hint,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChapterDetailNewModel> = this.constructorRef ?:
            ChapterDetailNewModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                ChapterDetailModel::class.java,
                BalanceModel::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ChapterUnlockHintModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The lookup above takes the eight property types, then an Int that receives mask0,
            // then the marker, which is filled here by null. Example: JSON with only success and
            // chapter gives mask0 = -2, so every other defaulted argument takes its default.
            return localConstructor.newInstance(
                success,
                code,
                desc,
                chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
                balance,
                actual_,
                realUnlockPrice,
                hint,
                mask0,
                null,
            )
        }
    }

    /**
     * A null model is rejected rather than written as JSON null; a null balance or hint is passed
     * to its nullable delegate.
     */
    override fun toJson(writer: JsonWriter, value_: ChapterDetailNewModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("chapter")
        chapterDetailModelAdapter.toJson(writer, value_.chapter)
        writer.name("balance")
        nullableBalanceModelAdapter.toJson(writer, value_.balance)
        writer.name("this_subscribe")
        intAdapter.toJson(writer, value_.actual)
        writer.name("subscribe_price")
        intAdapter.toJson(writer, value_.realUnlockPrice)
        writer.name("hint")
        nullableChapterUnlockHintModelAdapter.toJson(writer, value_.hint)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChapterDetailNewModel").append(')')
    }
}
