/*
 * Reads a JSON object into a BookShelfSyncFolderModel and writes any BookShelfSyncModel back out,
 * branching on whether the value is a book or a folder. fromJson maps tid, order, order_file, top
 * and items to the folder's constructor. It records the keys it saw in a bit mask and passes the
 * mask to a cached reflective default-argument constructor. toJson writes a book value as tid,
 * order, order_file and top, and any other value as a folder with tid, order, top and items.
 */
package com.elritix.data.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import json.JsonUtils
import bookshelf.BookShelfSyncModel
import java.lang.reflect.Constructor

/**
 * `BookShelfSyncFolderModel` 的 JSON 适配器。
 */
class RequestBookShelfListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookShelfSyncModel>() {
    /**
     * The index order 0 tid, 1 order, 2 order_file, 3 top, 4 items pairs with mask bits 1, 2, 4, 8
     * and 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "order",
        "order_file",
        "top",
        "items"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "order")
    /**
     * One Int delegate reads order_file and top, and writes tid and top for book values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderFile")
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, BookShelfSyncBookModel::class.java),
            emptySet(),
            "items"
        )

    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

    /**
     * Always produces a folder, whatever the object's shape. For example, an object with only tid
     * and items leaves mask1 at 0xffffffee, so order, orderFile and top take their declared
     * defaults.
     */
    override fun fromJson(reader: JsonReader): BookShelfSyncFolderModel {
        var tId: String? = null
        // These start as zeros rather than nulls because newInstance unboxes them into primitive
        // parameters; for absent keys the mask replaces them with defaults.
        var order: Float? = 0f
        var orderFile: Int? = 0
        var top: Int? = 0
        var items: MutableList<BookShelfSyncBookModel>? = null
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("tid", "tid", reader)

                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    order = floatAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("order", "order", reader)

                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    orderFile = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("orderFile", "order_file", reader)

                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    top = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("top", "top", reader)

                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("items", "items", reader)

                    mask1 = mask1 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Cached after the first lookup; the signature is the five fields in key order, plus the
        // mask and marker of Kotlin's default-argument constructor.
        val localConstructor = constructorRef ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
            String::class.java,
            Float::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }

        return localConstructor.newInstance(
            tId,
            order,
            orderFile,
            top,
            items,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookShelfSyncModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // writer.name returns the writer, so each chained call writes a name and then its value.
        if (value_ is BookShelfSyncBookModel) {
            writer.beginObject()
            writer.name("tid")
            intAdapter.toJson(writer, value_.tid)
            floatAdapter.toJson(writer.name("order"), value_.order)
            floatAdapter.toJson(writer.name("order_file"), value_.orderFile)
            intAdapter.toJson(writer.name("top"), value_.top)
        } else {
            // Any value that is not a book must be a folder, or this cast throws
            // ClassCastException.
            val castValue = value_ as BookShelfSyncFolderModel
            writer.beginObject()
            writer.name("tid")
            stringAdapter.toJson(writer, castValue.tid)
            floatAdapter.toJson(writer.name("order"), castValue.order)
            intAdapter.toJson(writer.name("top"), castValue.top)
            writer.name("items")
            // Each element is written by the adapter Moshi resolved for BookShelfSyncBookModel.
            mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, castValue.items)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncFolderModel)"
}
