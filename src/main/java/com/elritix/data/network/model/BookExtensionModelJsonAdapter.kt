/*
 * Reads and writes BookExtensionModel as a flat JSON object of twelve camelCase keys, with one
 * adapter per value type shared by all properties of that type. fromJson reads keys in any order,
 * skips unknown ones and clears one mask bit per key found; a null for any property except userId
 * throws. When every key was found, the model is built directly; otherwise a cached reflective
 * constructor fills the absent properties with their Kotlin defaults. toJson always writes all
 * twelve keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookExtensionModel>() {
    /**
     * Each name's position is the index selectName returns, which is also its when branch and its
     * mask bit (1 shl index), so this order must stay in step with both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bookId",
            "chapterId",
            "chapterPosition",
            "indexPosition",
            "chapterTitle",
            "readTime",
            "favorite",
            "autoSubscribe",
            "userId",
            "isGive",
            "badgeText",
            "badgeColor"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "readTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "favorite")
    /**
     * Boxed Int adapter that accepts JSON null, used only for userId; the intAdapter above rejects
     * null for the other Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * Filled lazily on the first parse that has a missing key. The volatile field lets other
     * threads see it, and if two threads race, both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookExtensionModel>? = null

    override fun fromJson(reader: JsonReader): BookExtensionModel {
        reader.beginObject()
        // Primitive locals start at placeholder zeros. When a key is absent, the placeholder is
        // passed but ignored, because its mask bit stays set and the constructor uses the declared
        // default instead.
        var bookId: Int = 0
        var chapterId: Int = 0
        var chapterPosition: Int = 0
        var indexPosition: Int = 0
        var chapterTitle: String? = null
        var readTime: Long = 0L
        var favorite: Boolean = false
        var autoSubscribe: Boolean = false
        var userId: Int? = null
        var isGive: Boolean = false
        var badgeText: String? = null
        var badgeColor: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, nested or not, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookId", "bookId", reader)
                    // For example, bookId at index 0 clears bit 0x1, turning a mask of -1 into -2.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterId", "chapterId", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    chapterPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterPosition", "chapterPosition", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    indexPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("indexPosition", "indexPosition", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterTitle", "chapterTitle", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    readTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readTime", "readTime", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    favorite = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("favorite", "favorite", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    autoSubscribe = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoSubscribe", "autoSubscribe", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // There is no null check here. An explicit JSON null is stored as null and
                    // still clears bit 0x100, so the result holds null rather than the default 0.
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isGive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGive", "isGive", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badgeText", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeColor", "badgeColor", reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all twelve low bits of -1 gives -4096 (0xFFFFF000), so this fast path needs
        // every key present, which also guarantees the String casts hold. A repeated key just
        // clears its bit again and keeps the last value.
        if (mask == -4096) {
            return BookExtensionModel(
                bookId = bookId,
                chapterId = chapterId,
                chapterPosition = chapterPosition,
                indexPosition = indexPosition,
                chapterTitle = chapterTitle as String,
                readTime = readTime,
                favorite = favorite,
                autoSubscribe = autoSubscribe,
                userId = userId,
                isGive = isGive,
                badgeText = badgeText as String,
                badgeColor = badgeColor as String
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor = constructorRef
            ?: BookExtensionModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // mask is passed as the default-arguments bitmask and null as the marker argument. For
        // example, JSON with only bookId gives mask -2, so bookId uses the parsed value and the
        // other eleven take their defaults.
        return localConstructor.newInstance(
            bookId,
            chapterId,
            chapterPosition,
            indexPosition,
            chapterTitle,
            readTime,
            favorite,
            autoSubscribe,
            userId,
            isGive,
            badgeText,
            badgeColor,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BookExtensionModel?) {
        // A null model is rejected rather than written as JSON null; callers that need null must
        // use the nullSafe wrapper the message names.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookId")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapterId")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapterPosition")
        intAdapter.toJson(writer, value.chapterPosition)
        writer.name("indexPosition")
        intAdapter.toJson(writer, value.indexPosition)
        writer.name("chapterTitle")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("readTime")
        longAdapter.toJson(writer, value.readTime)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value.favorite)
        writer.name("autoSubscribe")
        booleanAdapter.toJson(writer, value.autoSubscribe)
        writer.name("userId")
        // userId may be null; Moshi's writer then emits null or drops the key, depending on its
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("isGive")
        booleanAdapter.toJson(writer, value.isGive)
        writer.name("badgeText")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badgeColor")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookExtensionModel)"
}
