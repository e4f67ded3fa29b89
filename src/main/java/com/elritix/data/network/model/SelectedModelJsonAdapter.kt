/*
 * Reads and writes SelectedModel as a flat JSON object of fourteen keys, sharing one adapter each
 * for strings, ints and the nullable ImageModel. fromJson walks the object once, storing each
 * recognised value in a local and clearing that key's bit in a mask, where bit n matches option
 * index n. After the object ends, the mask chooses between two constructors. The plain constructor
 * is used when all fourteen keys appeared. Otherwise a cached reflective defaults constructor
 * receives the mask, so absent keys fall back to the data class defaults. toJson writes every
 * property back under its JSON name in option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import je.JsonUtils.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SelectedModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<SelectedModel>() {
    /**
     * The position of each name is both the index selectName returns and the mask bit for that
     * key, so adding or reordering keys must be matched in the when branches, the bit values and
     * the all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "book_id",
        "desc",
        "title",
        "section_type",
        "cover",
        "width",
        "height",
        "subclass_name",
        "ad_type",
        "ad_link",
        "read_num",
        "like",
        "book_cover",
    )

    /**
     * One adapter serves all eight String properties.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by the five Int properties.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sectionType")

    /**
     * bookCover is the only nullable property, so this adapter's result is stored even when it is
     * null.
     */
    private val nullableImageModelAdapter: com.squareup.moshi.JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    /**
     * Holds the defaults constructor once it has been looked up; concurrent first calls may each
     * do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedModel>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SelectedModel {
        var type: String? = null
        var bookId: String? = null
        var desc: String? = null
        var title: String? = null
        // Int locals start at 0 rather than at the class defaults; when a key is missing its mask
        // bit stays set, so the defaults constructor ignores this placeholder and uses the
        // declared default.
        var sectionType: Int? = 0
        var cover: String? = null
        var width: Int? = 0
        var height: Int? = 0
        var subclassName: String? = null
        var adType: String? = null
        var adLink: String? = null
        var readNum: Int? = 0
        var like: Int? = 0
        var bookCover: ImageModel? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                // A JSON null for a non-null property fails here with an error naming both the
                // property and its JSON key; it is not replaced by the default.
                type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )
                // 1.inv() has every bit set except bit 0, so the and clears only this key's bit; a
                // repeated key clears it again and keeps the last value.
                mask = mask and 1.inv()
            }

            1 -> {
                bookId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bookId", "book_id", reader
                )
                mask = mask and 2.inv()
            }

            2 -> {
                desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "desc", "desc", reader
                )
                mask = mask and 4.inv()
            }

            3 -> {
                title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title", "title", reader
                )
                mask = mask and 8.inv()
            }

            4 -> {
                sectionType = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sectionType", "section_type", reader
                )
                mask = mask and 16.inv()
            }

            5 -> {
                cover = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cover", "cover", reader
                )
                mask = mask and 32.inv()
            }

            6 -> {
                width = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "width", "width", reader
                )
                mask = mask and 64.inv()
            }

            7 -> {
                height = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "height", "height", reader
                )
                mask = mask and 128.inv()
            }

            8 -> {
                subclassName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "subclassName", "subclass_name", reader
                )
                mask = mask and 256.inv()
            }

            9 -> {
                adType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "adType", "ad_type", reader
                )
                mask = mask and 512.inv()
            }

            10 -> {
                adLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "adLink", "ad_link", reader
                )
                mask = mask and 1024.inv()
            }

            11 -> {
                readNum = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "readNum", "read_num", reader
                )
                mask = mask and 2048.inv()
            }

            12 -> {
                like = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "like", "like", reader
                )
                mask = mask and 4096.inv()
            }

            13 -> {
                // An explicit JSON null is accepted and still clears bit 13.
                bookCover = nullableImageModelAdapter.fromJson(reader)
                mask = mask and 8192.inv()
            }

            -1 -> {
                // Keys not in options are skipped, name and value, so extra fields do not break
                // parsing.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -16384 is -1 with bits 0 through 13 cleared, which happens only when all fourteen keys
        // were read, so the non-null assertions below hold. For example, {"title":"x","like":5}
        // clears bits 3 and 12, giving -1-8-4096 = -4105, and the defaults constructor is used.
        return if (mask == -16384) {
            SelectedModel(
                type = type!!,
                bookId = bookId!!,
                desc = desc!!,
                title = title!!,
                sectionType = sectionType!!,
                cover = cover!!,
                width = width!!,
                height = height!!,
                subclassName = subclassName!!,
                adType = adType!!,
                adLink = adLink!!,
                readNum = readNum!!,
                like = like!!,
                bookCover = bookCover
            )
        } else {
            // The parameter list is the data class's fourteen property types in declaration order,
            // plus the Int mask and DefaultConstructorMarker; if the class's parameters change and
            // this list does not, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: SelectedModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter, while the mask tells the constructor
            // which arguments to replace with defaults.
            localConstructor.newInstance(
                type,
                bookId,
                desc,
                title,
                sectionType,
                cover,
                width,
                height,
                subclassName,
                adType,
                adLink,
                readNum,
                like,
                bookCover,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SelectedModel?) {
        // A null value is rejected rather than written as JSON null; nullable values need a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("book_id")
        stringAdapter.toJson(writer, value_.bookId)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("section_type")
        intAdapter.toJson(writer, value_.sectionType)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value_.adType)
        writer.name("ad_link")
        stringAdapter.toJson(writer, value_.adLink)
        writer.name("read_num")
        intAdapter.toJson(writer, value_.readNum)
        writer.name("like")
        intAdapter.toJson(writer, value_.like)
        writer.name("book_cover")
        // bookCover goes through the nullable adapter because it is the only property that may be
        // null here.
        nullableImageModelAdapter.toJson(writer, value_.bookCover)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SelectedModel").append(')')
    }
}
