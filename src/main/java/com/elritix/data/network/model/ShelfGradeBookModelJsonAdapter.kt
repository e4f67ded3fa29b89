/*
 * Reads and writes ShelfGradeBookModel as a flat JSON object with seven keys. One Int adapter
 * serves the three id fields, one String adapter serves the three text fields, and an ImageModel
 * adapter handles the cover. Because the model has no defaults, fromJson needs no bit mask or
 * reflection. It collects each value into a nullable local, skips unknown keys, and after the
 * object ends requires every local to be filled. toJson writes the seven keys in declaration
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel

class ShelfGradeBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShelfGradeBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "section_id",
        "book_cover",
        "badge_text",
        "badge_color",
        "group_id"
    )

    /**
     * Shared by book_id, section_id and group_id, even though it is requested under the bookId
     * name.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "bookId"
        )

    /**
     * Serves book_name, badge_text and badge_color.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "bookCover"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShelfGradeBookModel)"
    }

    override fun fromJson(reader: JsonReader): ShelfGradeBookModel {
        reader.beginObject()

        // These locals start as null, so after the loop a null can only mean the key never
        // appeared; an explicit JSON null has already thrown inside the loop.
        var bookId: Int? = null
        var bookName: String? = null
        var sectionId: Int? = null
        var bookCover: ImageModel? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var groupId: Int? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookId",
                        "book_id",
                        reader
                    )
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookName",
                        "book_name",
                        reader
                    )
                }

                2 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sectionId",
                        "section_id",
                        reader
                    )
                }

                3 -> {
                    bookCover = imageModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookCover",
                        "book_cover",
                        reader
                    )
                }

                4 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "badgeText",
                        "badge_text",
                        reader
                    )
                }

                5 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "badgeColor",
                        "badge_color",
                        reader
                    )
                }

                6 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupId",
                        "group_id",
                        reader
                    )
                }

                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in parameter order, so when several keys are missing only the
        // first one, counting from book_id, is reported. Example: an object that lacks only
        // group_id parses fully and then fails here with missingProperty for groupId.
        return ShelfGradeBookModel(
            bookId = bookId
                ?: throw missingProperty("bookId", "book_id", reader),
            bookName = bookName
                ?: throw missingProperty("bookName", "book_name", reader),
            sectionId = sectionId
                ?: throw missingProperty("sectionId", "section_id", reader),
            bookCover = bookCover
                ?: throw missingProperty("bookCover", "book_cover", reader),
            badgeText = badgeText
                ?: throw missingProperty("badgeText", "badge_text", reader),
            badgeColor = badgeColor
                ?: throw missingProperty("badgeColor", "badge_color", reader),
            groupId = groupId
                ?: throw missingProperty("groupId", "group_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfGradeBookModel?) {
        // Unlike fromJson, which demands every key, writing needs no checks because every property
        // of the model is non-null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }

}
