/*
 * Reads and writes ChapterSubscribeInfoModel as a JSON object with twelve keys. fromJson looks
 * each key up in options, decodes its value with the Int, String, Boolean or Float adapter for
 * that type, and clears that key's bit in a mask. Unknown keys are skipped, and a JSON null for a
 * known key throws. After the object closes, the mask picks the plain constructor, used only when
 * all twelve keys were read, or else a reflective default-argument constructor cached in
 * constructorRef. toJson writes every property back under the same names and in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils
import java.lang.reflect.Constructor

// moshi-generated adapter.
class ChapterSubscribeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterSubscribeInfoModel>() {

    /**
     * Positions 0 to 11 are both the selectName results handled in fromJson and the mask bit
     * numbers, so reordering or inserting a name means renumbering the branches and the masks
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "chapter_title",
        "chapter_price", "chapter_content", "read_tips", "cost_type", "is_new_book",
        "original_price", "if_discount_price", "dedicated_premium", "discount", "discount_relief")

    /**
     * Shared by id, realPrice, type, originPrice, discountPrice and dedicatedPremium, the six Int
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Decodes title, content, readTips and discountText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isNewBook")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "discount")

    /**
     * Holds the default-argument constructor after its first lookup, so later partial objects skip
     * reflection; Volatile publishes it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterSubscribeInfoModel>? = null

    override fun fromJson(reader: JsonReader): ChapterSubscribeInfoModel {
        // A bit is cleared once its defaulted property has been read
        var mask: Int = -1
        // These starting values matter only on the direct path, which runs only if every key has
        // overwritten them. On the reflective path an unread property's bit stays set, so its null
        // or zero is ignored in favour of the class default.
        var id: Int? = 0
        var title: String? = null
        var realPrice: Int? = 0
        var content: String? = null
        var readTips: String? = null
        var type: Int? = 0
        var isNewBook: Boolean? = false
        var originPrice: Int? = 0
        var discountPrice: Int? = 0
        var dedicatedPremium: Int? = 0
        var discount: Float? = 0f
        var discountText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Branch n clears bit n, so 0xfffffffe is bit 0 and 0xfffff7ff is bit 11. A
                // repeated key overwrites the earlier value and clears a bit that is already
                // clear.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id",
                        "chapter_id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title",
                        "chapter_title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    realPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("realPrice",
                        "chapter_price", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("content",
                        "chapter_content", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    readTips = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("readTips",
                        "read_tips", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type",
                        "cost_type", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isNewBook",
                        "is_new_book", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    originPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("originPrice",
                        "original_price", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    discountPrice = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("discountPrice",
                        "if_discount_price", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("dedicatedPremium",
                        "dedicated_premium", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("discount",
                        "discount", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    discountText = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("discountText",
                        "discount_relief", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Twelve cleared low bits give 0xfffff000. For example, an object holding only chapter_id
        // and chapter_title leaves 0xfffffffc, so bits 2 to 11 stay set and the reflective branch
        // supplies defaults for the other ten properties.
        return if (mask == 0xfffff000.toInt()) {
            ChapterSubscribeInfoModel(
                id = id as Int,
                title = title as String,
                realPrice = realPrice as Int,
                content = content as String,
                readTips = readTips as String,
                type = type as Int,
                isNewBook = isNewBook as Boolean,
                originPrice = originPrice as Int,
                discountPrice = discountPrice as Int,
                dedicatedPremium = dedicatedPremium as Int,
                discount = discount as Float,
                discountText = discountText as String
            )
        } else {
            // The parameter types must list the twelve properties in declaration order, using
            // primitive classes for Int, Boolean and Float, followed by the Int mask and the
            // marker class; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<ChapterSubscribeInfoModel> = this.constructorRef ?:
            ChapterSubscribeInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow that same order: the mask goes after discountText, and null fills
            // the marker slot.
            localConstructor.newInstance(
                id,
                title,
                realPrice,
                content,
                readTips,
                type,
                isNewBook,
                originPrice,
                discountPrice,
                dedicatedPremium,
                discount,
                discountText,
                mask,
                null
            )
        }
    }

    /**
     * All twelve keys are always written, defaults included, so output read back through fromJson
     * takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ChapterSubscribeInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("chapter_price")
        intAdapter.toJson(writer, value_.realPrice)
        writer.name("chapter_content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value_.readTips)
        writer.name("cost_type")
        intAdapter.toJson(writer, value_.type)
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value_.isNewBook)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originPrice)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value_.discountPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterSubscribeInfoModel)"
}
