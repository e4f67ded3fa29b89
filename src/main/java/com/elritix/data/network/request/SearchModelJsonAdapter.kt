/*
 * Converts SearchModel to and from a JSON object with thirteen keys, from offset to update.
 * fromJson reads the object once, storing each recognised value in a local and clearing the bit
 * that matches its key's position in options; unrecognised keys are skipped. When the object
 * closes, a mask with all thirteen bits cleared builds the model directly. Any other mask goes
 * through a cached synthetic constructor that fills the unread properties with their defaults.
 * toJson always writes all thirteen keys, in the same order as options, through three shared
 * delegate adapters.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import com.elritix.data.search.network.model.request.SearchModel
import java.lang.reflect.Constructor

class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    /**
     * The position of each name is the index selectName returns and fixes the bit its branch
     * clears, 1 shl index: update at index 12 clears 0x1000. Adding or reordering names means
     * renumbering branches and bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "offset",
            "limit",
            "keyword",
            "section",
            "status",
            "order",
            "book_tag",
            "group_id",
            "class_id",
            "subclass_id",
            "free",
            "words",
            "update"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "offset")
    /**
     * Serves every nullable int key: limit, status, order, free, words and update.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")
    /**
     * Serves every string key, including section, which this model reads as a string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyword")

    override fun fromJson(reader: JsonReader): SearchModel {
        var offset = 0
        var limit: Int? = null
        var keyword: String? = null
        var section: String? = null
        var status: Int? = null
        var order: Int? = null
        var bookTag: String? = null
        var groupId: String? = null
        var classId: String? = null
        var subclassId: String? = null
        var free: Int? = null
        var words: Int? = null
        var update: Int? = null
        // All bits start set; each bit still set after the loop marks a key the JSON did not
        // contain.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // offset is the only non-null property, so a null result is turned into the
                    // error from JsonUtils.missingProperty instead of being stored.
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "offset",
                        "offset",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    bookTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    classId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    subclassId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    free = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    words = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    update = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key outside options, so the name and its value
                    // are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: use the primary constructor, else let the
        // synthetic constructor fill in the defaults for the missing ones.
        if (mask0 == -8192) {
            // mask0 is -8192 here: -1 with bits 0 through 12 cleared leaves only the bits from 13
            // upward, which is -(2^13).
            return SearchModel(
                offset = offset,
                limit = limit,
                keyword = keyword,
                section = section,
                status = status,
                order = order,
                bookTag = bookTag,
                groupId = groupId,
                classId = classId,
                subclassId = subclassId,
                free = free,
                words = words,
                update = update
            )
        } else {
            // Example: a body with only offset and keyword leaves mask0 at -6, so the other eleven
            // properties come from the model's defaults. A key given twice keeps its last value.
            val localConstructor: Constructor<SearchModel> =
                this.constructorRef ?: SearchModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter list above: thirteen values, the mask, then null for
            // the marker.
            return localConstructor.newInstance(
                offset, limit, keyword, section, status, order, bookTag, groupId, classId,
                subclassId, free, words, update, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        // Null values are written as JSON null; whether their names appear depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value.keyword)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("book_tag")
        nullableStringAdapter.toJson(writer, value.bookTag)
        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("class_id")
        nullableStringAdapter.toJson(writer, value.classId)
        writer.name("subclass_id")
        nullableStringAdapter.toJson(writer, value.subclassId)
        writer.name("free")
        nullableIntAdapter.toJson(writer, value.free)
        writer.name("words")
        nullableIntAdapter.toJson(writer, value.words)
        writer.name("update")
        nullableIntAdapter.toJson(writer, value.update)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchModel)"
}
