/*
 * Converts TopRankingModel to and from a JSON object keyed "type", "name" and "list". fromJson
 * matches keys in any order and reads values through a shared string adapter and a list adapter.
 * It records which keys arrived in a bit mask, and that mask chooses between the plain constructor
 * and a reflective one that fills in defaults. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class TopRankingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopRankingModel>() {
    /**
     * selectName returns 0, 1 or 2 by position in this table, or -1 for any other key; the "list"
     * key fills the data property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RankBookModel::class.java),
            emptySet(), "data"
        )

    @Volatile
    private var constructorRef: Constructor<TopRankingModel>? = null

    override fun fromJson(reader: JsonReader): TopRankingModel {
        // Starts with every bit set; each field read clears its own bit (0 type, 1 name, 2 list),
        // and any bit still set asks for that field's default.
        var mask0 = -1
        reader.beginObject()

        var type: String? = null
        var name: String? = null
        var list: List<RankBookModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        // An explicit JSON null throws instead of taking the default; only a
                        // missing key gets the default.
                        throw JsonUtils.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtils.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    list = listOfRankBookModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtils.unexpectedNull("data_", "list", reader)
                    }
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -1 with bits 0 to 2 cleared, so it is true only when all three keys appeared.
        // Example: with only "name" present the mask is -3, so type and data become "" and an
        // empty list.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TopRankingModel(
                type = type!!,
                name = name!!,
                data = list!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TopRankingModel> = this.constructorRef ?:
            TopRankingModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so that later reads with missing keys skip the reflective lookup;
                // volatile makes the write visible to other threads.
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                type,
                name,
                list,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: TopRankingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings and empty lists are still written, so the output always carries all three
        // keys.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("list")
        listOfRankBookModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TopRankingModel").append(')')
    }
}
