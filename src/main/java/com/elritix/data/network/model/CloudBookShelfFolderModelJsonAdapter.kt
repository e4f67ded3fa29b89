/*
 * Maps CloudBookShelfFolderModel to and from a JSON object with the keys "tid", "name", "order",
 * "top" and "items". fromJson reads keys in any order through one shared adapter per value type,
 * skips unknown names, and clears one bit of mask0 for each property read. When all five keys were
 * present it calls the primary constructor. Otherwise it calls the cached default-argument
 * constructor with the mask, so missing properties get their declared defaults. toJson writes all
 * five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor
import java.util.Objects

class CloudBookShelfFolderModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookShelfFolderModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "name", "order", "top", "items")

    /**
     * Shared by tid and folderName, the two String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "top")

    private val listOfCloudBookShelfModelAdapter: JsonAdapter<List<CloudBookShelfModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CloudBookShelfModel::class.java), emptySet(), "books")

    @Volatile
    private var constructorRef: Constructor<CloudBookShelfFolderModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CloudBookShelfFolderModel)"

    override fun fromJson(reader: JsonReader): CloudBookShelfFolderModel {
        var tid: String? = null
        var folderName: String? = null
        // order and top start at zero, not null, because the reflective constructor takes them as
        // primitives and cannot unbox null. tid, folderName and books may stay null, since the
        // mask makes the constructor use their defaults.
        var order: Float? = 0.0f
        var top: Int? = 0
        var books: List<CloudBookShelfModel>? = null
        // Bits 0x1 to 0x10 follow indices 0 to 4 of options. A later duplicate key overwrites the
        // earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tid = stringAdapter.fromJson(reader)
                    if (tid == null) {
                        throw JsonUtils.unexpectedNull("tid", "tid", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    folderName = stringAdapter.fromJson(reader)
                    if (folderName == null) {
                        throw JsonUtils.unexpectedNull("folderName", "name", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    order = floatAdapter.fromJson(reader)
                    if (order == null) {
                        throw JsonUtils.unexpectedNull("order", "order", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    top = intAdapter.fromJson(reader)
                    if (top == null) {
                        throw JsonUtils.unexpectedNull("top", "top", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    books = listOfCloudBookShelfModelAdapter.fromJson(reader)
                    if (books == null) {
                        throw JsonUtils.unexpectedNull("books", "items", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; with all bits cleared no defaults are needed
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            CloudBookShelfFolderModel(
                tid = tid!!,
                folderName = folderName!!,
                order = order!!,
                top = top!!,
                books = books!!
            )
        } else {
            // For example, JSON with tid, name and items but no order or top leaves mask0 = -1 &
            // ~0x13 = 0xFFFFFFEC. Bits 0x4 and 0x8 stay set, so the constructor substitutes order
            // = 0f and top = 0 for the placeholder zeros.
            val localConstructor: Constructor<CloudBookShelfFolderModel> =
                constructorRef ?: CloudBookShelfFolderModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(tid, folderName, order, top, books, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CloudBookShelfFolderModel?) {
        // Passing null throws with the message shown, and nothing is written before this check.
        val nonNullValue: CloudBookShelfFolderModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, nonNullValue.tid)
        writer.name("name")
        stringAdapter.toJson(writer, nonNullValue.folderName)
        writer.name("order")
        floatAdapter.toJson(writer, nonNullValue.order)
        writer.name("top")
        intAdapter.toJson(writer, nonNullValue.top)
        writer.name("items")
        listOfCloudBookShelfModelAdapter.toJson(writer, nonNullValue.books)
        writer.endObject()
    }
}
