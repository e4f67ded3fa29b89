/*
 * Converts RecommendModel to and from JSON with Moshi. fromJson reads the object key by key,
 * matches each name against options, decodes the value with the string, list or int adapter, and
 * records in a bitmask which of the five properties appeared. It then builds the model in one of
 * two ways: through the ordinary constructor when all five appeared, or through Kotlin's synthetic
 * defaults constructor, which is looked up by reflection once and kept in constructorRef. toJson
 * writes all five properties back under their JSON names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendModel>() {
    @Volatile
    private var constructorRef: Constructor<RecommendModel>? = null
    /**
     * selectName returns the position of a key in this list, so the when branches below must stay
     * in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "type", "limit_time", "pos_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "data")
    /**
     * One int adapter serves type, limit_time and pos_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")
    override fun fromJson(reader: JsonReader): RecommendModel {
        var name: String? = null
        var data: List<BookModel>? = null
        var type: Int = 0
        var limitTime: Int = 0
        var postId: Int = 0
        // Each cleared bit marks a property that was present in the JSON.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options give -1, and the name and value are both
                    // skipped so that the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    data = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    limitTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "pos_id", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every property was present.
        // For example, a body with only name and type leaves 0xfffffffa, so the else branch runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            // name and data are non-null here because their bits are cleared only after a non-null
            // value has been assigned.
            @Suppress("UNCHECKED_CAST")
            RecommendModel(
                name = name as String,
                data = data as List<BookModel>,
                type = type,
                limitTime = limitTime,
                postId = postId
            )
        } else {
            // This constructor takes the five values, then the mask, then a marker. Any bit still
            // set makes Kotlin use that property's declared default, so with 0xfffffffa the
            // properties data, limitTime and postId get their defaults. Concurrent first calls may
            // each look the constructor up before one of them is stored.
            val localConstructor: Constructor<RecommendModel> = this.constructorRef ?:
                RecommendModel::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, data, type, limitTime, postId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including those that hold default values, in declaration
        // order.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("data")
        listOfBookModelAdapter.toJson(writer, value_.data)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("limit_time")
        intAdapter.toJson(writer, value_.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("RecommendModel").append(')')
        }
}
