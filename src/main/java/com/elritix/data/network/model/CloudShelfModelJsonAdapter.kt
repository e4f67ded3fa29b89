/*
 * Converts between CloudShelfModel and a JSON object with snake_case keys, in both directions.
 * fromJson reads the object once and matches each key to its index in options. It decodes each
 * value with the shared int, long, string or ImageModel adapter and records in a bitmask which
 * defaulted properties were present. Once the object closes, that mask decides whether to call the
 * primary constructor or a reflected defaults constructor, which is cached in constructorRef.
 * toJson writes all twelve keys back, in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class CloudShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudShelfModel>() {

    /**
     * The order of these keys fixes the indices used in fromJson: in every defaulted branch, the
     * key at index n clears bit n of the mask. Reordering the keys means renumbering both the
     * branches and the mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "fav_time",
        "book_name",
        "book_update",
        "last_chapter_id",
        "last_chapter_title",
        "book_cover",
        "isGive",
        "badge_text",
        "badge_color",
        "book_chapters",
        "book_status"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "favTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * Unlike the other adapters, its result is used without a null check, so a JSON null for
     * book_cover gives a null cover instead of an error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    @Volatile
    private var constructorRef: Constructor<CloudShelfModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CloudShelfModel)"

    override fun fromJson(reader: JsonReader): CloudShelfModel {
        var bookId: Int? = 0
        // All bits start set, and a cleared bit n means the key at options index n was read. Bits
        // 8 and 9 (badge_text, badge_color) are never cleared, because those two have no default
        // and are checked for presence at construction.
        var mask0 = -1
        var favTime: Long? = 0L
        var bookName: String? = null
        var bookUpdate: Long? = 0L
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var cover: ImageModel? = null
        var isGive: Int? = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        var bookChapters: Int? = 0
        var bookStatus: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. If a key
            // repeats, it is decoded again and the later value wins.
            when (reader.selectName(options)) {

                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    favTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("favTime", "fav_time", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    bookUpdate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookUpdate", "book_update", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lastChapterTitle",
                            "last_chapter_title", reader
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    isGive = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGive", "isGive", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // No mask bit is cleared here; a missing badge_text is caught by
                    // missingProperty when the model is built.
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                }

                9 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                }

                10 -> {
                    bookChapters = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookChapters", "book_chapters", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    // Stored in bookStatus but passed as the status parameter, which is why the
                    // error names status.
                    bookStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "book_status",
                        reader
                    )
                    mask0 = mask0 and 2048.inv()
                }

                -1 -> {
                    // skipName consumes the unknown key and skipValue its whole value, nested or
                    // not, so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // 0xFFFFF300 is -1 with bits 0 to 7 and 10 to 11 cleared, the ten defaulted keys. For
        // example, a payload without book_cover leaves bit 6 set, so the mask is 0xFFFFF340 and
        // the reflective branch runs.
        reader.endObject()
        // Every defaulted property was read: call the primary constructor directly.
        @Suppress("LocalVariableName", "ktlint:standard:property-naming")
        return if (mask0 == 0xFFFFF300.toInt()) {
            // Here every non-nullable defaulted local holds a decoded value, so the !! operators
            // and casts cannot fail. The badge fields still need their own presence checks.
            @Suppress("UNCHECKED_CAST")
            CloudShelfModel(
                bookId = bookId!!,
                favTime = favTime!!,
                bookName = bookName as String,
                bookUpdate = bookUpdate!!,
                lastChapterId = lastChapterId!!,
                lastChapterTitle = lastChapterTitle as String,
                cover = cover,
                isGive = isGive!!,
                badgeText = badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
                badgeColor = badgeColor ?: throw Util.missingProperty(
                    "badgeColor", "badge_color",
                    reader
                ),
                bookChapters = bookChapters!!,
                status = bookStatus!!,
            )
        }
        else {
            // The lookup uses the primary parameter types plus an int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape Kotlin gives the constructor it
            // provides for default arguments.
            val localConstructor: Constructor<CloudShelfModel> = this.constructorRef ?:
                CloudShelfModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 fills the mask slot: each bit still set makes the constructor use that
            // property's default instead of the placeholder passed. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                bookId,
                favTime,
                bookName,
                bookUpdate,
                lastChapterId,
                lastChapterTitle,
                cover,
                isGive,
                badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw Util.missingProperty("badgeColor", "badge_color", reader),
                bookChapters,
                bookStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudShelfModel?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order. cover is handed to the nullable adapter even when
        // it is null, rather than being skipped here.
        beginObject()
        name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        name("fav_time")
        longAdapter.toJson(writer, value_.favTime)
        name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        name("book_update")
        longAdapter.toJson(writer, value_.bookUpdate)
        name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        name("isGive")
        intAdapter.toJson(writer, value_.isGive)
        name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        name("book_chapters")
        intAdapter.toJson(writer, value_.bookChapters)
        name("book_status")
        intAdapter.toJson(writer, value_.status)
        endObject()
    }
}
