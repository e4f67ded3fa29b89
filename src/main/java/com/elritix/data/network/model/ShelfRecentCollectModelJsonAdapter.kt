/*
 * Converts ShelfRecentCollectModel to and from JSON with Moshi, handing each value to a per-type
 * adapter built once in the constructor. Reading matches keys against a fixed options table and
 * holds each value in a nullable local until the object closes, then fills any gaps with the
 * model's defaults. An explicit JSON null throws for every key except book_cover. Writing emits
 * all thirteen keys in a fixed order from a non-null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

class ShelfRecentCollectModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShelfRecentCollectModel>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: book_id is 0 and total_pv is 12. A new key needs an entry here, a branch, a
     * local, a constructor argument and a toJson write.
     */
    private val options = JsonReader.Options.of("book_id",
        "section_id", "user_id", "book_name", "book_tags", "book_status",
        "class_name", "subclass_name", "book_cover", "book_score", "book_addon_icon",
        "vip_book_label", "total_pv")

    /**
     * Shared by the four Int keys: book_id, section_id, user_id and book_status.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    /**
     * Shared by all seven String keys.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "name")

    /**
     * Typed ImageModel? so that the cover value may be null.
     */
    private val nullableImageModelAdapter = moshi.adapter<ImageModel?>(ImageModel::class.java,
        emptySet(), "cover")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(),
        "score")

    /**
     * Locals start null so a key that was never seen can be told apart from one that was read; a
     * duplicate key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ShelfRecentCollectModel {
        var id: Int? = null
        var sectionId: Int? = null
        var userId: Int? = null
        var name: String? = null
        var tags: String? = null
        var status: Int? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float? = null
        var bookTag: String? = null
        var vipBookLabel: String? = null
        var totalPv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws via Util.unexpectedNull, which names
                // both the property and the JSON key. Every branch except cover does the same.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id",
                    reader)

                1 -> sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                    "section_id", reader)

                2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                    reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "book_name", reader)

                4 -> tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                    "book_tags", reader)

                5 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "book_status", reader)

                6 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                    "class_name", reader)

                7 -> subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName",
                    "subclass_name", reader)

                // The only branch with no null check: {"book_cover": null} leaves cover null, the
                // same as an absent key.
                8 -> cover = nullableImageModelAdapter.fromJson(reader)
                9 -> score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "book_score",
                    reader)

                10 -> bookTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag",
                    "book_addon_icon", reader)

                11 -> vipBookLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel",
                    "vip_book_label", reader)

                12 -> totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv",
                    reader)

                -1 -> {
                    // Unknown keys return -1. Skipping both the name and the value keeps the
                    // reader aligned for the next hasNext, so {"book_id":5,"extra":[1,2]} yields
                    // id 5 and ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to the same defaults as the data class: for {"book_id":5} the
        // result has id 5, score 0f, cover null and every other Int 0.
        return ShelfRecentCollectModel(
            id = id ?: 0,
            sectionId = sectionId ?: 0,
            userId = userId ?: 0,
            name = name ?: "",
            tags = tags ?: "",
            status = status ?: 0,
            className = className ?: "",
            subclassName = subclassName ?: "",
            cover = cover,
            score = score ?: 0f,
            bookTag = bookTag ?: "",
            vipBookLabel = vipBookLabel ?: "",
            totalPv = totalPv ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShelfRecentCollectModel?) {
        // The value type is non-null, so null is rejected here; callers who need null output must
        // wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("vip_book_label")
        stringAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShelfRecentCollectModel)"
}
