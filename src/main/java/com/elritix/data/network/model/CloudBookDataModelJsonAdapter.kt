/*
 * Reads and writes CloudBookDataModel as a JSON object with "is_first_pull" and "list" keys. Each
 * key read clears one bit of mask0. If both keys were present, the primary constructor is called
 * directly. Otherwise the default-argument constructor is looked up once by reflection, cached in
 * the volatile constructorRef and called with the mask, so absent properties take their defaults.
 */
package com.elritix.data.network.model

import cloudmodel.CloudBookModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor
import java.util.Objects

class CloudBookDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_first_pull", "list")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFirstPull")

    /**
     * Types.newParameterizedType builds the List<CloudBookModel> type so that Moshi can supply an
     * adapter for the element type.
     */
    private val listOfCloudBookModelAdapter: JsonAdapter<List<CloudBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CloudBookModel::class.java), emptySet(), "books")

    @Volatile
    private var constructorRef: Constructor<CloudBookDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CloudBookDataModel)"

    override fun fromJson(reader: JsonReader): CloudBookDataModel {
        // Starts as false rather than null because it is passed to a primitive boolean parameter
        // in the reflective call, which cannot take null; the mask tells the constructor to use
        // the default instead.
        var isFirstPull: Boolean? = false
        var books: List<CloudBookModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFirstPull = booleanAdapter.fromJson(reader)
                    if (isFirstPull == null) {
                        throw JsonUtils.unexpectedNull("isFirstPull", "is_first_pull", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    books = listOfCloudBookModelAdapter.fromJson(reader)
                    if (books == null) {
                        throw JsonUtils.unexpectedNull("books", "list", reader)
                    }
                    // With only "list" present, mask0 is -1 & ~2 = 0xFFFFFFFD, so bit 0 stays set
                    // and the reflective path supplies isFirstPull = false. A JSON null for either
                    // key throws instead.
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; with all bits cleared no defaults are needed
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            CloudBookDataModel(
                isFirstPull = isFirstPull!!,
                books = books!!
            )
        } else {
            val localConstructor: Constructor<CloudBookDataModel> = constructorRef ?:
                CloudBookDataModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(isFirstPull, books, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CloudBookDataModel?) {
        // A null value fails here with the message shown. Otherwise the object always gets both
        // keys, in this order.
        val nonNullValue: CloudBookDataModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("is_first_pull")
        booleanAdapter.toJson(writer, nonNullValue.isFirstPull)
        writer.name("list")
        listOfCloudBookModelAdapter.toJson(writer, nonNullValue.books)
        writer.endObject()
    }
}
