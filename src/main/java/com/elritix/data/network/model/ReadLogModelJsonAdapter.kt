/*
 * Converts ReadLogModel to and from JSON with Moshi over five keys. fromJson clears one mask bit
 * for each key read. Once the object ends, it either calls the primary constructor or the
 * reflected default-argument constructor cached in constructorRef. toJson handles the five keys in
 * a fixed order, handing values to JsonFieldWriter and IntWriter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonwriter.IntWriter
import jsonread.JsonDefaults
import jsonutil.JsonUtils
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Typed [com.squareup.moshi.JsonAdapter] generated for [com.elritix.data.network.model.ReadLogModel].
 */
class ReadLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogModel>() {
    /**
     * Indexes 0 to 4 fix the when branches and mask bits below, so any change here must be
     * mirrored there.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "chapter_id",
        "chapter_title",
        "position",
        "readtime",
    )

    /**
     * Shared by all four Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    /**
     * Cached after the first lookup; a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReadLogModel>? = null

    override fun fromJson(reader: JsonReader): ReadLogModel {
        var bookId = JsonDefaults.readInt(reader, "reader", 0)
        var chapterId = 0
        var chapterTitle = ""
        var position = 0
        var readTime = 0
        // Bit i set means key i has not been read: -2 clears bit 0 for 'book_id' and -17 clears
        // bit 4 for 'readtime'.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected by throwing; a duplicate key overwrites the earlier
                    // value.
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and -2
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and -3
                }
                2 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and -5
                }
                3 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("position", "position", reader)
                    mask = mask and -9
                }
                4 -> {
                    readTime = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("readTime", "readtime", reader)
                    mask = mask and -17
                }
                -1 -> {
                    // The unmatched name was not consumed by selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were read. Example: JSON with
        // only book_id and readtime leaves bits 1 to 3 set, giving -32 + 14 = -18, so the branch
        // below runs.
        return if (mask == -32) {
            ReadLogModel(
                bookId = bookId,
                chapterId = chapterId,
                chapterTitle = chapterTitle,
                position = position,
                readTime = readTime,
            )
        } else {
            // Parameters are the five properties in declaration order, then the mask, then the
            // marker.
            val localConstructor =
                constructorRef
                    ?: (
                        ReadLogModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java,
                        )
                            .also { constructorRef = it }
                    )
            // Set bits make the constructor use the declared defaults for missing keys; the
            // trailing null fills the marker.
            localConstructor.newInstance(
                bookId,
                chapterId,
                chapterTitle,
                position,
                readTime,
                mask,
                null,
            )
        }
    }

    /**
     * Throws on a null value; otherwise handles book_id, chapter_id, chapter_title, position and
     * readtime in that order.
     */
    override fun toJson(writer: JsonWriter, value: ReadLogModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        // Only 'book_id' and 'position' get an explicit name call; each other key is passed to
        // writeField together with the preceding value.
        JsonFieldWriter.writeField(value.bookId, intAdapter, writer, "chapter_id")
        JsonFieldWriter.writeField(value.chapterId, intAdapter, writer, "chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("position")
        JsonFieldWriter.writeField(value.position, intAdapter, writer, "readtime")
        // readTime goes through IntWriter instead of writeField, with no following key to pass.
        IntWriter.write(value.readTime, intAdapter, writer)
    }

    /**
     * Gives 'GeneratedJsonAdapter(ReadLogModel)' for logs and error messages.
     */
    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("ReadLogModel")
            append(")")
        }
}
