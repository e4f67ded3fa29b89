/*
 * Converts ReadLogItemModel to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table, reads the value with a per-type adapter shared by all fields of that type, and
 * clears one bit of a mask for each key seen. Once the object ends, the mask decides between
 * calling the primary constructor and the Kotlin default-argument constructor, which is found by
 * reflection and then cached. toJson handles the twelve keys in a fixed order. The key order in
 * options, the when branches and the constructor parameter list must stay in step.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import jsonread.JsonDefaults
import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Typed [com.squareup.moshi.JsonAdapter] generated for [com.elritix.data.network.model.ReadLogItemModel].
 */
class ReadLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogItemModel>() {
    /**
     * Key order fixes the index selectName returns: 'book_id' is 0 and 'last_chapter_title' is 11,
     * each matching the when branch and mask bit of the same number, so adding or reordering a key
     * means changing all three.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "chapter_id",
        "chapter_title",
        "chapter_code",
        "position",
        "readtime",
        "book_cover",
        "section_id",
        "last_chapter_id",
        "last_chapter_code",
        "last_chapter_title",
    )

    /**
     * One Int adapter serves all seven Int properties, even though the name argument only says
     * 'bookId'.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    /**
     * Shared by the four String properties, lastChapterId included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * The only nullable adapter: 'book_cover' is the one key where a JSON null is stored instead
     * of rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    /**
     * Cache for the synthetic default-argument constructor; volatile so a value stored by one
     * thread is seen by others, and concurrent first uses at worst repeat the lookup, with either
     * stored result working.
     */
    @Volatile
    private var constructorRef: Constructor<ReadLogItemModel>? = null

    /**
     * Reads one JSON object into a ReadLogItemModel; keys may arrive in any order, unknown keys
     * are skipped and absent keys take the class's declared defaults.
     */
    override fun fromJson(reader: JsonReader): ReadLogItemModel {
        var bookId = JsonDefaults.readInt(reader, "reader", 0)
        var bookName = ""
        var chapterId = 0
        var chapterTitle = ""
        var chapterCode = 0
        var position = 0
        var readTime = 0
        var bookCover: ImageModel? = null
        var sectionId = 0
        var lastChapterId = ""
        var lastChapterCode = 0
        var lastChapterTitle = ""
        // Bit i stays set while the key at options index i is unread; -1 starts with every bit
        // set, and reading key i ands in the complement of 1 shl i, e.g. index 0 uses -2 to clear
        // bit 0 and index 11 uses -2049 to clear bit 11.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected by throwing what unexpectedNull builds, naming
                    // both property and key; a repeated key overwrites the earlier value and its
                    // bit is already clear.
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and -2
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and -3
                }
                2 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and -5
                }
                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and -9
                }
                4 -> {
                    chapterCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterCode", "chapter_code", reader)
                    mask = mask and -17
                }
                5 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("position", "position", reader)
                    mask = mask and -33
                }
                6 -> {
                    readTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("readTime", "readtime", reader)
                    mask = mask and -65
                }
                7 -> {
                    // No null check here: an explicit null is kept and still counts as present for
                    // the mask.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and -257
                }
                9 -> {
                    lastChapterId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask = mask and -513
                }
                10 -> {
                    lastChapterCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                    mask = mask and -1025
                }
                11 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask = mask and -2049
                }
                -1 -> {
                    // selectName returned -1 without consuming the key, so both the name and its
                    // whole value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop ends only once hasNext reports no more members.
        reader.endObject()
        // -4096 is -1 with the low 12 bits cleared, meaning every key was read, so the primary
        // constructor can take all values directly.
        return if (mask == -4096) {
            ReadLogItemModel(
                bookId = bookId,
                bookName = bookName,
                chapterId = chapterId,
                chapterTitle = chapterTitle,
                chapterCode = chapterCode,
                position = position,
                readTime = readTime,
                bookCover = bookCover,
                sectionId = sectionId,
                lastChapterId = lastChapterId,
                lastChapterCode = lastChapterCode,
                lastChapterTitle = lastChapterTitle,
            )
        } else {
            // Some key was missing. The synthetic constructor takes the twelve properties, then
            // the mask as an Int, then a DefaultConstructorMarker; these types must follow the
            // property types in declaration order, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor =
                constructorRef
                    ?: (
                        ReadLogItemModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            ImageModel::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java,
                        )
                            .also { constructorRef = it }
                    )
            // For each set bit the constructor ignores the passed value and uses the declared
            // default. Example: with only 'book_name' absent, bit 1 stays set, the mask is -4094,
            // and bookName takes the class default instead of the local placeholder. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                bookId,
                bookName,
                chapterId,
                chapterTitle,
                chapterCode,
                position,
                readTime,
                bookCover,
                sectionId,
                lastChapterId,
                lastChapterCode,
                lastChapterTitle,
                mask,
                null,
            )
        }
    }

    /**
     * Handles all twelve keys in a fixed order whether or not values equal their defaults; a null
     * value throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ReadLogItemModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        // No name call precedes bookName: the key 'book_name' is handed to writeField along with
        // the bookId value, so how each such value gets its key rests on writeField. The same
        // pattern recurs for chapter_title, position, readtime, book_cover, last_chapter_id and
        // last_chapter_title.
        JsonFieldWriter.writeField(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("chapter_id")
        JsonFieldWriter.writeField(value.chapterId, intAdapter, writer, "chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code")
        JsonFieldWriter.writeField(value.chapterCode, intAdapter, writer, "position")
        JsonFieldWriter.writeField(value.position, intAdapter, writer, "readtime")
        JsonFieldWriter.writeField(value.readTime, intAdapter, writer, "book_cover")
        // bookCover is passed as it is, null included, to the ImageModel adapter.
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("section_id")
        JsonFieldWriter.writeField(value.sectionId, intAdapter, writer, "last_chapter_id")
        stringAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_code")
        JsonFieldWriter.writeField(value.lastChapterCode, intAdapter, writer, "last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        // Pairs with beginObject above; the two calls must stay matched.
        writer.endObject()
    }

    /**
     * Gives a readable name for logs and error messages, here
     * 'GeneratedJsonAdapter(ReadLogItemModel)'.
     */
    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("ReadLogItemModel")
            append(")")
        }
}
