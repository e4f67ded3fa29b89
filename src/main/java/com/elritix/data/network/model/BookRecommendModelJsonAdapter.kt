/*
 * Converts BookRecommendModel to and from a five-key JSON object with Moshi. fromJson matches keys
 * by their index in options, keeps each value in a local and clears that index's bit in a mask.
 * Once the object ends, the mask picks either the public constructor or a reflected one that
 * receives the mask. toJson writes all five keys in a fixed order through the same delegate
 * adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import util.JsonUtils
import util.JsonUtils.unexpectedNull

@Suppress("ClassName", "DEPRECATION")
class BookRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRecommendModel>() {
    @Volatile
    private var constructorRef: Constructor<BookRecommendModel>? = null

    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: Options = Options.of(
            "list",
            "dedicated_book_title",
            "freelimit_book_title",
            "ads_freelimit_book_title",
            "ordinary_book_title")

    /**
     * Built from a parameterized type so the delegate knows the list elements are
     * BookRecommendItemModel.
     */
    private val listOfBookRecommendItemModelAdapter: JsonAdapter<List<BookRecommendItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookRecommendItemModel::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dedicatedBookTitle")

    override fun fromJson(reader: JsonReader): BookRecommendModel {
        // All bits start set, and reading key i clears bit 1 shl i, so a bit still set at the end
        // marks a key the JSON lacked.
        var mask = -1
        var list: List<BookRecommendItemModel>? = null
        var dedicatedBookTitle: String? = null
        var freelimitBookTitle: String? = null
        var adsFreelimitBookTitle: String? = null
        var ordinaryBookTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with the exception from unexpectedNull,
                    // which is given both the Kotlin property name and the JSON key. A repeated
                    // key overwrites the earlier value and clears the same bit again.
                    list = listOfBookRecommendItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    dedicatedBookTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dedicatedBookTitle", "dedicated_book_title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    freelimitBookTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("freelimitBookTitle", "freelimit_book_title", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    adsFreelimitBookTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adsFreelimitBookTitle", "ads_freelimit_book_title", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    ordinaryBookTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ordinaryBookTitle", "ordinary_book_title", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys read, bits 0 to 4 are clear, and 0xFFFFFFE0 is -32. Every local was
        // then assigned a non-null value, so the assertions below hold.
        if (mask == -32) {
            return BookRecommendModel(
                    list = list!!,
                    dedicatedBookTitle = dedicatedBookTitle!!,
                    freelimitBookTitle = freelimitBookTitle!!,
                    adsFreelimitBookTitle = adsFreelimitBookTitle!!,
                    ordinaryBookTitle = ordinaryBookTitle!!
            )
        }
        // Some fields were absent: the synthetic defaults constructor fills them in.
        val localConstructor = constructorRef ?: BookRecommendModel::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. For JSON
        // holding only list, mask is -2, so the four title arguments, still null, are ignored. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(list, dedicatedBookTitle, freelimitBookTitle, adsFreelimitBookTitle,
                ordinaryBookTitle, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BookRecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookRecommendItemModelAdapter.toJson(writer, value.list)
        writer.name("dedicated_book_title")
        stringAdapter.toJson(writer, value.dedicatedBookTitle)
        writer.name("freelimit_book_title")
        stringAdapter.toJson(writer, value.freelimitBookTitle)
        writer.name("ads_freelimit_book_title")
        stringAdapter.toJson(writer, value.adsFreelimitBookTitle)
        writer.name("ordinary_book_title")
        stringAdapter.toJson(writer, value.ordinaryBookTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookRecommendModel)"
    }
}
