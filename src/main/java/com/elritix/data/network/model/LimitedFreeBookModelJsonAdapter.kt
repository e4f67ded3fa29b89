/*
 * Converts between JSON objects and LimitedFreeBookModel. fromJson walks the object key by key and
 * records in a bit mask which defaulted fields were present. It then builds the model through
 * either the primary constructor or the Kotlin default-argument constructor, which is found once
 * by reflection and cached. toJson writes every property back under the same keys in a fixed
 * order. Both directions share the per-type adapters taken from the Moshi instance at
 * construction.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import je.JsonUtils.unexpectedNull
import jsonwriter.JsonFieldWriter.writeThenName
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LimitedFreeBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LimitedFreeBookModel>() {

    /**
     * The order of these keys fixes the indices that selectName returns, from book_id at 0 to
     * book_score at 10. The when branches in fromJson must keep the same order as these strings.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_id",
            "limit_time",
            "book_name",
            "book_cover",
            "subclass_name",
            "section_id",
            "book_words",
            "book_status",
            "book_intro",
            "limit_end_time",
            "book_score"
        )
    /**
     * One adapter is shared by all six Int properties, as stringAdapter is by the three String
     * ones.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Its result is stored without a null check, so a JSON null leaves cover null instead of
     * failing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    /**
     * Caches the reflective default-argument constructor after first use. It is volatile so a
     * value stored by one thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LimitedFreeBookModel>? =
        null

    /**
     * Every local starts at the model's declared default, so a missing key leaves the value the
     * constructor would use anyway. A duplicate key overwrites the earlier value. A JSON null for
     * any key except book_cover throws what unexpectedNull builds.
     */
    override fun fromJson(reader: JsonReader): LimitedFreeBookModel {
        var id = 0
        var limitTime = 0
        var name = ""
        var cover: ImageModel? = null
        var subcategory = ""
        var sectionId = 0
        var wordCount = 0
        var status = 0
        var intro = ""
        var limitEndTime = 0
        var score = 0f
        // Starts with all 32 bits set, and each field read clears the bit at that parameter's
        // position. Bits still set tell the default-argument constructor which parameters to fill
        // in itself. Bit 3 belongs to cover, which has no default, so it is never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
                    // Clears bit 0, the position of id. Each later branch clears the bit matching
                    // its parameter index, for example 0xfffffffd clears bit 1 for limitTime.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    limitTime = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("limitTime", "limit_time", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "book_name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                // No mask bit is cleared here because cover is the only parameter without a
                // default value.
                3 -> cover = nullableImageModelAdapter.fromJson(reader)
                4 -> {
                    subcategory = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subcategory", "subclass_name", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "book_status", reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    limitEndTime = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("limitEndTime", "limit_end_time", reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    score =
                        floatAdapter.fromJson(reader)
                            ?: throw unexpectedNull("score", "book_score", reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its whole
                    // value, nested or not, are skipped and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field with a default was read, so the primary constructor can be used
        if (mask == 0xfffff808.toInt()) {
            // Reached when bits 0 to 2 and 4 to 10 are all clear, meaning all ten defaulted keys
            // appeared. The value 0xfffff808 keeps bit 3 (cover) and bits 11 and up set. This path
            // avoids reflection.
            return LimitedFreeBookModel(
                id,
                limitTime,
                name,
                cover,
                subcategory,
                sectionId,
                wordCount,
                status,
                intro,
                limitEndTime,
                score
            )
        }
        // Otherwise the synthetic constructor fills in defaults for the unset mask bits
        var constructor: Constructor<LimitedFreeBookModel>? =
            constructorRef
        // For example, a body with only book_id and book_name leaves mask at 0xfffffffa, so this
        // path runs and the constructor supplies defaults for the other fields.
        if (constructor == null) {
            // Kotlin's synthetic constructor takes the eleven declared parameters, then an Int bit
            // mask, then a DefaultConstructorMarker. These types must match that signature
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            constructor = LimitedFreeBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                ImageModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            // Stored here so later calls skip the reflective lookup.
            this.constructorRef = constructor
        }
        // Values whose mask bit is still set are ignored and replaced by their defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(
            id,
            limitTime,
            name,
            cover,
            subcategory,
            sectionId,
            wordCount,
            status,
            intro,
            limitEndTime,
            score,
            mask,
            null
        )
    }

    /**
     * Writes all eleven keys every time, defaults included, and writes cover through its adapter
     * even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: LimitedFreeBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // Each writeThenName call gets one field's value and the key of the field after it, and
        // the next line writes a value with no name() of its own. Any reordering must keep these
        // key and value pairs in step.
        writeThenName(value.id, intAdapter, writer, "limit_time")
        writeThenName(value.limitTime, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subcategory)
        writer.name("section_id")
        writeThenName(value.sectionId, intAdapter, writer, "book_words")
        writeThenName(value.wordCount, intAdapter, writer, "book_status")
        writeThenName(value.status, intAdapter, writer, "book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("limit_end_time")
        writeThenName(value.limitEndTime, intAdapter, writer, "book_score")
        floatAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LimitedFreeBookModel)"
    }
}
