/*
 * Converts between SearchModel and a JSON object with its thirteen keys. fromJson keeps one bit
 * per key in maskSet and clears that bit when the key is read. If every key arrived, it calls the
 * primary constructor. Otherwise it calls the Kotlin default-argument constructor through a cached
 * reflective Constructor, so absent keys take the defaults declared in SearchModel. toJson writes
 * all thirteen keys in options order, passing nulls to the nullable adapters.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {
    /**
     * The index of each name here is both the selectName result handled in fromJson and the bit
     * position used in maskSet: index n clears bit 1 shl n, so "update" at index 12 clears 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offset", "limit", "keyword", "section",
        "status", "order", "book_tag", "group_id", "class_id",
        "subclass_id", "free", "words", "update"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "offset"
    )

    /**
     * One nullable Int adapter serves limit, status, order, free, words and update;
     * nullableStringAdapter below likewise serves all six String? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "limit"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "keyword"
    )

    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    override fun fromJson(reader: JsonReader): SearchModel {
        // These locals hold only what fromJson read, and their starting values are not the model's
        // defaults. keyword starts as null here, yet an absent "keyword" still ends up as ""
        // because its mask bit stays set.
        var offset: Int? = 0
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

        // Each property read clears its bit; unread ones fall back to the constructor defaults
        var maskSet = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // offset is the one non-null property, so an explicit JSON null for it fails
                    // immediately, while nulls for the other twelve keys are stored.
                    offset = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("offset", "offset", reader)
                    maskSet = maskSet and 0x1.inv()
                }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x2.inv()
                }
                2 -> {
                    // An explicit "keyword": null clears the bit and stores null, overriding the
                    // empty-string default; only a missing key yields "".
                    keyword = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x4.inv()
                }
                3 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x8.inv()
                }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x10.inv()
                }
                5 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x20.inv()
                }
                6 -> {
                    bookTag = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x40.inv()
                }
                7 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x80.inv()
                }
                8 -> {
                    classId = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x100.inv()
                }
                9 -> {
                    subclassId = nullableStringAdapter.fromJson(reader)
                    maskSet = maskSet and 0x200.inv()
                }
                10 -> {
                    free = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x400.inv()
                }
                11 -> {
                    words = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x800.inv()
                }
                12 -> {
                    update = nullableIntAdapter.fromJson(reader)
                    maskSet = maskSet and 0x1000.inv()
                }
                -1 -> {
                    // Names outside options are skipped together with their values, so extra
                    // fields in the payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8192 is -1 with the low thirteen bits cleared, so it means all thirteen keys were read.
        // For example, {"offset":20,"keyword":"x"} leaves maskSet at -6, so the reflective path
        // builds the model with limit and the other absent fields at their defaults.
        if (maskSet == -8192) {
            return SearchModel(
                offset!!, limit, keyword, section, status, order, bookTag, groupId, classId,
                subclassId, free, words, update
            )
        } else {
            val constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the thirteen properties in declaration order, then the Int
                // mask, then the marker. offset is a primitive int and the rest are boxed Integer
                // or String; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                val localConstructorRef = SearchModel::class.java.getDeclaredConstructor(
                    kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaObjectType,
                    kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType,
                    kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType,
                    kotlin.Int::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
                // maskSet goes in as the mask argument, and each bit still set tells the synthetic
                // constructor to ignore the passed value and use that parameter's default.
                return localConstructorRef.newInstance(
                    offset ?: 0, limit, keyword, section, status, order, bookTag,
                    groupId, classId, subclassId, free, words, update, maskSet, null
                )
            } else {
                return constructorRef.newInstance(
                    offset ?: 0, limit, keyword, section, status, order, bookTag,
                    groupId, classId, subclassId, free, words, update, maskSet, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is passed to the writer in options order, and whether a null field
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)

        writer.name("limit")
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchModel)"
    }
}
