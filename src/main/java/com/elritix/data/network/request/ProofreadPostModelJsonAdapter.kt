/*
 * Converts ProofreadPostModel to and from a JSON object with five snake_case keys: three go
 * through a shared Int adapter and two through a shared String adapter. fromJson clears one mask
 * bit per key read, bits 0 through 4 in options order. After closing the object it either calls
 * the constructor with every value or, if any key was absent, calls the cached synthetic
 * constructor. That constructor takes the mask and fills the absent fields with 0 or an empty
 * string. toJson writes all five keys in options order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProofreadPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadPostModel>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering keys without
     * renumbering the branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "chapter_id",
        "what_paragraph",
        "chapter_error_content",
        "chapter_content",
    )

    /**
     * A primitive int adapter, so a JSON null for any of the three int keys throws instead of
     * yielding 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "bookId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content"
    )

    @Volatile
    private var constructorRef: Constructor<ProofreadPostModel>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProofreadPostModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProofreadPostModel {
        var bookId: Int = 0
        var chapterId: Int = 0
        var indexOfParagraph: Int = 0
        var content: String = ""
        var proofreadContent: String = ""
        // Starts with all bits set; bits 0x1, 0x2, 0x4, 0x8 and 0x10 are cleared for book_id,
        // chapter_id, what_paragraph, chapter_error_content and chapter_content in turn.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bookId =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookId",
                            "book_id",
                            reader
                        )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    chapterId =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chapterId",
                            "chapter_id",
                            reader
                        )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    indexOfParagraph =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "indexOfParagraph",
                            "what_paragraph",
                            reader
                        )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    content =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "content",
                            "chapter_error_content",
                            reader
                        )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    proofreadContent =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "proofreadContent", "chapter_content",
                            reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown keys are skipped, name and value, without touching the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is ~31, meaning all five bits are cleared. A body with only book_id and
        // chapter_content ends at ~0x11, which is -18, so chapterId and indexOfParagraph become 0
        // and content becomes empty.
        if (mask0 == -32) {
            return ProofreadPostModel(
                bookId = bookId,
                chapterId = chapterId,
                indexOfParagraph = indexOfParagraph,
                content = content,
                proofreadContent = proofreadContent
            )
        } else {
            // Properties that were absent take the constructor defaults through the synthetic constructor
            val localConstructor: Constructor<ProofreadPostModel> = this.constructorRef
                ?: ProofreadPostModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor's parameters are the five fields, then the int mask, then a marker,
            // so the values go in that order with null for the marker.
            return localConstructor.newInstance(
                bookId,
                chapterId,
                indexOfParagraph,
                content,
                proofreadContent,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProofreadPostModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        this.intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        this.intAdapter.toJson(writer, value.chapterId)
        writer.name("what_paragraph")
        this.intAdapter.toJson(writer, value.indexOfParagraph)
        writer.name("chapter_error_content")
        this.stringAdapter.toJson(writer, value.content)
        writer.name("chapter_content")
        this.stringAdapter.toJson(writer, value.proofreadContent)
        writer.endObject()
    }
}
