/*
 * Converts RecommendBookModel to and from a JSON object with seven keys, sharing one Int adapter
 * and one String adapter across fields. fromJson skips unknown keys and throws on a JSON null,
 * except for book_cover. It clears one mask bit per key read and then picks either the plain
 * constructor or a cached default-argument constructor. toJson writes every key, book_cover
 * included, in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {

    /**
     * selectName indices 0 to 6 follow this order and match the when branches and mask bits below.
     */
    private val options = JsonReader.Options.of("book_id", "book_name", "book_intro", "read_book_text", "book_cover", "total_pv", "last_chapter_code")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableImageModelAdapter = moshi.adapter<ImageModel>(ImageModel::class.java, emptySet(), "cover")

    @Volatile
    private var constructorRef: Constructor<RecommendBookModel>? = null

    override fun fromJson(reader: JsonReader): RecommendBookModel {
        var nBookId: Int? = 0
        var sName: String? = null
        var sIntro: String? = null
        var sReadBookText: String? = null
        var oCover: ImageModel? = null
        var sTotalPv: String? = null
        var nLastChapterCode: Int? = 0
        // There are seven bits, and all seven cleared gives -128. For example, a JSON object with
        // only book_id and book_name leaves -4. Then intro and read_book_text become "", cover
        // becomes null, total_pv becomes "0" and last_chapter_code becomes 0.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nBookId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "book_id", reader)
                    mask = mask and -2
                }
                1 -> {
                    sName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "book_name", reader)
                    mask = mask and -3
                }
                2 -> {
                    sIntro = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask = mask and -5
                }
                3 -> {
                    sReadBookText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("readBookText", "read_book_text", reader)
                    mask = mask and -9
                }
                4 -> {
                    // This is the only key with no null check. Whatever the adapter returns, null
                    // included, is stored and the bit is cleared, so an explicit null overrides
                    // the default.
                    oCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    sTotalPv = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and -33
                }
                6 -> {
                    nLastChapterCode = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                    mask = mask and -65
                }
            }
        }
        reader.endObject()
        // oCover is passed without a cast because its parameter is nullable.
        return if (mask == -128) {
            RecommendBookModel(nBookId!!, sName as String, sIntro as String, sReadBookText as String, oCover, sTotalPv as String, nLastChapterCode!!)
        } else {
            // Some properties were absent: use the default-argument constructor with the mask of set ones
            val constructorRef = this.constructorRef ?:
                RecommendBookModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, ImageModel::class.java, String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            constructorRef.newInstance(nBookId, sName, sIntro, sReadBookText, oCover, sTotalPv, nLastChapterCode, mask, null)
        }
    }

    /**
     * Unlike fromJson, this writes book_cover even when cover is null, and hands null to the
     * ImageModel adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("read_book_text")
        stringAdapter.toJson(writer, value_.readBookText)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value_.lastChapterCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBookModel)"
}
