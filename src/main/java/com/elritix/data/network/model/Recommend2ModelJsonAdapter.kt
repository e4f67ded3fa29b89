/*
 * Converts Recommend2Model to and from a JSON object with five keys, using one adapter per value
 * type. fromJson clears a mask bit for each key it reads. It then builds the model directly when
 * every key was present, or through a cached default-argument constructor so that missing keys
 * take their declared defaults. toJson writes all five keys in the same order as the reader's
 * options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class Recommend2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Recommend2Model>() {

    /**
     * The indices 0 to 4 returned by selectName follow this order, and each one matches a when
     * branch and a mask bit.
     */
    private val options = JsonReader.Options.of("name", "data", "type", "limit_time", "pos_id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * The list adapter is requested for the parameterized type List<RecommendBookModel>, so each
     * element is read by the adapter Moshi holds for RecommendBookModel.
     */
    private val listOfRecommendBookModelAdapter = moshi.adapter<List<RecommendBookModel>>(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java), emptySet(), "data")
    /**
     * One Int adapter serves type, limit_time and pos_id.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Recommend2Model>? = null

    override fun fromJson(reader: JsonReader): Recommend2Model {
        var sName: String? = null
        var lOf: List<RecommendBookModel>? = null
        var type: Int? = 0
        var limitTime: Int? = 0
        var postId: Int? = 0
        // Bits 0 to 4 stand for name through pos_id. With all five keys present the mask is -1 &
        // ~31, which is -32. If only name and data are present it is -4, so type, limit_time and
        // pos_id fall back to 0.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and -2
                }
                1 -> {
                    // An absent data key falls back to the default empty list, but an explicit
                    // JSON null throws.
                    lOf = listOfRecommendBookModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                    mask = mask and -3
                }
                2 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                    mask = mask and -5
                }
                3 -> {
                    limitTime = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("limitTime", "limit_time", reader)
                    mask = mask and -9
                }
                4 -> {
                    postId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("postId", "pos_id", reader)
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        return if (mask == -32) {
            // The casts and !! cannot fail here, because each bit is cleared only after a non-null
            // value was assigned.
            Recommend2Model(sName as String, lOf as List<RecommendBookModel>, type!!, limitTime!!, postId!!)
        } else {
            // Some properties were absent: use the default-argument constructor with the mask of set ones
            val constructorRef = this.constructorRef ?:
                Recommend2Model::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            constructorRef.newInstance(sName, lOf, type, limitTime, postId, mask, null)
        }
    }

    /**
     * A null value throws at once. The postId property is written under pos_id.
     */
    override fun toJson(writer: JsonWriter, value_: Recommend2Model?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("data")
        listOfRecommendBookModelAdapter.toJson(writer, value_.data)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("limit_time")
        intAdapter.toJson(writer, value_.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Recommend2Model)"
}
