/*
 * Reads and writes LibraryBookModel with Moshi and honours the data class defaults for any key
 * absent from the JSON. fromJson stores each value it reads in a local and clears that property's
 * bit in an int mask. When all twelve keys were seen, it calls the normal constructor. Otherwise
 * it calls Kotlin's default-arguments constructor through reflection and passes the mask, so unset
 * properties take their declared defaults. That reflective constructor is looked up once and
 * cached in constructorRef. toJson always writes all twelve keys, defaults included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LibraryBookModel>() {

    @Volatile
    private var constructorRef: Constructor<LibraryBookModel>? = null

    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    private val imageModelAdapter: JsonAdapter<com.elritix.common.network.model.ImageModel>

    init {
        // Option index i matches mask bit 1 shl i in fromJson. This order, the when branches and
        // the constructor parameter order must therefore stay aligned.
        options = JsonReader.Options.of(
            "tid",
            "name",
            "section_id",
            "book_status",
            "book_chapters",
            "last_chapter_id",
            "last_chapter_title",
            "last_chapter_code",
            "book_cover",
            "read_chapter_code",
            "badge_text",
            "badge_color"
        )

        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        // This adapter is looked up for the primitive int type and is shared by all five int
        // properties. The string adapter serves all six string properties.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "section")
        imageModelAdapter = moshi.adapter(com.elritix.common.network.model.ImageModel::class.java, emptySet, "cover")
    }

    override fun fromJson(reader: JsonReader): LibraryBookModel {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // Int locals start at 0 instead of null because the reflective constructor takes primitive
        // int parameters, and reflection cannot unbox a null into one. The 0 is only a
        // placeholder, which the default-arguments constructor replaces whenever that property's
        // mask bit is still set.
        var section: Int? = 0
        var status: Int? = 0
        var chapterCount: Int? = 0
        var lastChapterId: String? = null
        var lastChapterName: String? = null
        var lastChapterCode: Int? = 0
        var cover: com.elritix.common.network.model.ImageModel? = null
        var readingChapterCode: Int? = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        // Each bit set to 0 marks a property read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "tid", reader
                    )
                    // 1.inv() is all ones except bit 0, so this and clears only the tid bit. The
                    // later branches do the same with 2, 4 and so on up to 0x800.
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    section = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "section", "section_id", reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "book_status", reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    chapterCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapterCount", "book_chapters", reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastChapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastChapterId", "last_chapter_id", reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    lastChapterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastChapterName", "last_chapter_title", reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    lastChapterCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastChapterCode", "last_chapter_code", reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // A JSON null for book_cover throws instead of falling back to the default
                    // ImageModel. The default applies only when the key is absent.
                    cover = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cover", "book_cover", reader
                    )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    readingChapterCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "readingChapterCode", "read_chapter_code", reader
                    )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "badgeText", "badge_text", reader
                    )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "badgeColor", "badge_color", reader
                    )
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // selectName did not consume this unknown key's name, so the name is skipped
                    // along with its value, and the mask stays unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with its low twelve bits cleared (0xFFFFF000), meaning every key was read,
        // so the casts in this branch cannot fail. A body holding only tid and name leaves mask at
        // -1 and 1.inv() and 2.inv(), which is -4, and takes the else branch.
        if (mask == -4096) {
            // Every property was present, so the primary constructor can be used
            return LibraryBookModel(
                id = id as String,
                name = name as String,
                section = section as Int,
                status = status as Int,
                chapterCount = chapterCount as Int,
                lastChapterId = lastChapterId as String,
                lastChapterName = lastChapterName as String,
                lastChapterCode = lastChapterCode as Int,
                cover = cover as com.elritix.common.network.model.ImageModel,
                readingChapterCode = readingChapterCode as Int,
                badgeText = badgeText as String,
                badgeColor = badgeColor as String
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<LibraryBookModel> = this.constructorRef
                ?: LibraryBookModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    com.elritix.common.network.model.ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared property order. Next comes the mask, whose set bits
            // tell the constructor which parameters to replace with defaults, then null for the
            // DefaultConstructorMarker slot. With mask -4, only id and name keep their parsed
            // values.
            return localConstructor.newInstance(
                id,
                name,
                section,
                status,
                chapterCount,
                lastChapterId,
                lastChapterName,
                lastChapterCode,
                cover,
                readingChapterCode,
                badgeText,
                badgeColor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LibraryBookModel?) {
        // A null model throws; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written even when they hold defaults, and none of the values can be
        // null. JSON produced here therefore takes the primary-constructor path when fromJson
        // reads it back.
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("section_id")
        intAdapter.toJson(writer, value.section)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        stringAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterName)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.cover)
        writer.name("read_chapter_code")
        intAdapter.toJson(writer, value.readingChapterCode)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LibraryBookModel)"
}
