/*
 * Reads and writes the chapter JSON object, which has three keys. fromJson records in a bit mask
 * which keys appeared. When all three appeared it calls the model's constructor directly;
 * otherwise it passes the values and the mask to a defaults constructor found by reflection and
 * cached in constructorRef. toJson always writes all three keys in table order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import je.JsonUtils.unexpectedNull
import jsonwriter.JsonFieldWriter
import java.lang.reflect.Constructor

class EndPageChapterContentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndPageChapterContentModel>() {
    /**
     * Positions 0 to 2 decide both the when branch and the mask bit, so this order and the
     * branches must change together; unknown keys come back as -1 and are skipped.
     */
    private val options = JsonReader.Options.of("chapter_id", "chapter_title", "content")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<EndPageChapterContentModel>? = null

    override fun fromJson(reader: JsonReader): EndPageChapterContentModel {
        // Declared Int? so the same local can be passed boxed to newInstance; it starts at 0 and
        // only ever receives non-null values, which the !! below relies on.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null

        var mask = 0 + -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "chapter_id", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "chapter_title", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared. Example: {"chapter_id":5,"content":"x"}
        // leaves the mask at 0xfffffffa, so the reflective path runs, and the title bit that is
        // still set gives title the model's default empty string.
        if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return EndPageChapterContentModel(
                chapterId = id!!,
                title = title as String,
                content = content as String,
            )
        } else {
            val localConstructor: Constructor<EndPageChapterContentModel> =
                this@EndPageChapterContentModelJsonAdapter.constructorRef
                    ?: (EndPageChapterContentModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, // chapterId: Int
                        String::class.java, // title: String
                        String::class.java, // content: String
                        Int::class.javaPrimitiveType, // mask: Int
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER, // constructor marker
                    ).also { this@EndPageChapterContentModelJsonAdapter.constructorRef = it })
            // null fills the constructor-marker slot; later calls reuse the constructor stored in
            // constructorRef instead of looking it up again.
            return localConstructor.newInstance(id, title, content, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EndPageChapterContentModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_id")
        // Writes the int value, then the name of the next field
        JsonFieldWriter.writeIntThenName(value.chapterId, intAdapter, writer, "chapter_title")
        // Supplies the value for chapter_title, the name written by the call above.
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EndPageChapterContentModel)"
}
