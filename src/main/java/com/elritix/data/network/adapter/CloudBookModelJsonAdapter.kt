/*
 * Reads one JSON object as either a CloudBookShelfModel or a CloudBookShelfFolderModel, chosen by
 * whether the object has a top-level items key. fromJson first takes a peekJson copy. It then
 * walks the original reader through the whole object only to find that key, which leaves the
 * original reader positioned after the object. The copy is then parsed with the option table for
 * the chosen shape. Each branch tracks the fields it saw in a bit mask and builds its result
 * through its own cached reflective default-argument constructor, so absent fields get declared
 * defaults.
 */
package com.elritix.data.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import cloudmodel.CloudBookModel
import json.JsonUtils
import java.lang.reflect.Constructor

/**
 * `CloudBookModel` 的 JSON 适配器。根据 JSON 数据动态决定使用哪种构造器
 * （书籍或分类）进行反序列化。
 */
class CloudBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookModel>() {
    /**
     * Folder keys; the index order 0 tid, 1 name, 2 order, 3 top, 4 items matches the folder
     * branch's when cases and its mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "name",
        "order",
        "top",
        "items"
    )
    /**
     * Sixteen book keys; index i in this list pairs with mask bit 1 shl i in the book branch, so
     * badge_color is index 12 and clears 0x1000.
     */
    private val optionsBook: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "name",
        "section_id",
        "book_status",
        "book_update",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "isGive",
        "book_cover",
        "book_score",
        "badge_text",
        "badge_color",
        "order",
        "order_file",
        "top"
    )

    /**
     * Each of the String, Float and Int delegates is shared by every field of its type in both
     * branches.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "top")

    private val listOfCloudBookShelfModelAdapter: JsonAdapter<List<CloudBookShelfModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CloudBookShelfModel::class.java
            ),
            emptySet(),
            "books"
        )

    /**
     * Cover is read with no missing-property check after it, so a null result is stored as it is.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bookUpdate")

    @Volatile
    private var constructorRef: Constructor<CloudBookShelfFolderModel>? = null

    @Volatile
    private var constructorRefBook: Constructor<CloudBookShelfModel>? = null

    override fun fromJson(reader: JsonReader): CloudBookModel {
        // 原始 reader 只用于查找 "items" 字段，实际解析在副本上进行
        val peeked = reader.peekJson()
        // Stays true unless an items key is found; true selects the CloudBookShelfModel branch
        // below and false selects the folder branch.
        var isCategory = true
        reader.beginObject()
        while (reader.hasNext()) {
            // The first items key ends the scan, and its value is skipped so the reader sits at
            // the next name.
            if (reader.nextName() == "items") {
                reader.skipValue()
                isCategory = false
                break
            } else {
                reader.skipValue()
            }
        }
        // Drains the keys after items so that endObject finds the object's end; without this, the
        // original reader would be left in the middle of the object.
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()

        return if (isCategory) {
            var tId: String? = null
            var bookName: String? = null
            // Numeric locals start at 0 because newInstance unboxes them into primitive parameters
            // and cannot take null. For an absent field, its set mask bit makes the constructor
            // use the default instead.
            var sectionId: Int? = 0
            var bookStatus: Int? = 0
            var bookUpdate: Long? = 0L
            var bookChapters: Int? = 0
            var lastChapterId: Int? = 0
            var lastChapterTitle: String? = null
            var isGive: Int? = 0
            var cover: ImageModel? = null
            var bookScore: String? = null
            var badgeText: String? = null
            var badgeColor: String? = null
            var order: Float? = 0f
            var orderFile: Float? = 0f
            var top: Int? = 0
            // Bit i stays set while book key i is unseen. With all sixteen keys present, the mask
            // ends as 0xffff0000; the default constructor is still used, but with every field bit
            // clear it applies no defaults.
            var mask1 = -1
            peeked.beginObject()

            while (peeked.hasNext()) {
                when (peeked.selectName(optionsBook)) {
                    0 -> {
                        // A null result for a required field becomes a missing-property error that
                        // names both the Kotlin property and the JSON key.
                        tId = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("tId", "tid", peeked)
                        mask1 = mask1 and 1.inv()
                    }

                    1 -> {
                        bookName = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("bookName", "name", peeked)
                        mask1 = mask1 and 2.inv()
                    }

                    2 -> {
                        sectionId = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("sectionId", "section_id", peeked)
                        mask1 = mask1 and 4.inv()
                    }

                    3 -> {
                        bookStatus = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("bookStatus", "book_status", peeked)
                        mask1 = mask1 and 8.inv()
                    }

                    4 -> {
                        bookUpdate = longAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("bookUpdate", "book_update", peeked)
                        mask1 = mask1 and 0x10.inv()
                    }

                    5 -> {
                        bookChapters = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("bookChapters", "book_chapters", peeked)
                        mask1 = mask1 and 0x20.inv()
                    }

                    6 -> {
                        lastChapterId = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("lastChapterId", "last_chapter_id", peeked)
                        mask1 = mask1 and 0x40.inv()
                    }

                    7 -> {
                        lastChapterTitle = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("lastChapterTitle", "last_chapter_title", peeked)
                        mask1 = mask1 and 0x80.inv()
                    }

                    8 -> {
                        isGive = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("isGive", "isGive", peeked)
                        mask1 = mask1 and 0x100.inv()
                    }

                    9 -> {
                        cover = nullableImageModelAdapter.fromJson(peeked)
                        mask1 = mask1 and 0x200.inv()
                    }

                    10 -> {
                        bookScore = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("bookScore", "book_score", peeked)
                        mask1 = mask1 and 0x400.inv()
                    }

                    11 -> {
                        badgeText = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("badgeText", "badge_text", peeked)
                        mask1 = mask1 and 0x800.inv()
                    }

                    12 -> {
                        badgeColor = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("badgeColor", "badge_color", peeked)
                        mask1 = mask1 and 0x1000.inv()
                    }

                    13 -> {
                        order = floatAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("order", "order", peeked)
                        mask1 = mask1 and 0x2000.inv()
                    }

                    14 -> {
                        orderFile = floatAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("orderFile", "order_file", peeked)
                        mask1 = mask1 and 0x4000.inv()
                    }

                    15 -> {
                        top = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("top", "top", peeked)
                        mask1 = mask1 and 0x8000.inv()
                    }

                    -1 -> {
                        peeked.skipName()
                        peeked.skipValue()
                    }

                }
            }

            peeked.endObject()

            // The parameter list is the sixteen fields in key order, then the Int mask and the
            // marker type that together select Kotlin's synthetic default-argument constructor.
            val localConstructor = constructorRefBook ?: CloudBookShelfModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                ImageModel::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRefBook = it
            }
            // For example, an object with only tid, name and top clears bits 0, 1 and 15 of mask1,
            // so the other thirteen parameters take their declared defaults.
            localConstructor.newInstance(
                tId,
                bookName,
                sectionId,
                bookStatus,
                bookUpdate,
                bookChapters,
                lastChapterId,
                lastChapterTitle,
                isGive,
                cover,
                bookScore,
                badgeText,
                badgeColor,
                order,
                orderFile,
                top,
                mask1,
                null
            )
        } else {
            var tId: String? = null
            var folderName: String? = null
            var order: Float? = 0f
            var top: Int? = 0
            var books: List<CloudBookShelfModel>? = null
            // There are five folder bits: tid 1, name 2, order 4, top 8 and items 0x10.
            var mask1 = -1
            peeked.beginObject()

            while (peeked.hasNext()) {
                when (peeked.selectName(options)) {
                    0 -> {
                        tId = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("tid", "tid", peeked)
                        mask1 = mask1 and 1.inv()
                    }

                    1 -> {
                        folderName = stringAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("folderName", "name", peeked)
                        mask1 = mask1 and 2.inv()
                    }

                    2 -> {
                        order = floatAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("order", "order", peeked)
                        mask1 = mask1 and 4.inv()
                    }

                    3 -> {
                        top = intAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("top", "top", peeked)
                        mask1 = mask1 and 8.inv()
                    }

                    4 -> {
                        // The JSON key items fills the books parameter. A null list is rejected
                        // here even though the key's presence chose this branch.
                        books = listOfCloudBookShelfModelAdapter.fromJson(peeked)
                            ?: throw JsonUtils.missingProperty("books", "items", peeked)
                        mask1 = mask1 and 0x10.inv()
                    }

                    -1 -> {
                        peeked.skipName()
                        peeked.skipValue()
                    }

                }
            }

            peeked.endObject()

            // The list parameter is declared as MutableList, whose Java class is java.util.List,
            // so it matches the List the delegate returns.
            val localConstructor = constructorRef ?: CloudBookShelfFolderModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // For example, tid, name and items without order or top give mask1 0xffffffec, so
            // order and top take their declared defaults.
            localConstructor.newInstance(
                tId,
                folderName,
                order,
                top,
                books,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudBookModel?) {
        // Null is refused here; nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudBookModel)"
}
