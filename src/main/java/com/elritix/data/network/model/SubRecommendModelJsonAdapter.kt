/*
 * Converts SubRecommendModel to and from a JSON object whose keys are "title" and "data", and
 * "data" fills the recommends property. Reading walks the object once, parses each known key
 * through a typed child adapter and records in a bit mask which keys appeared. Writing emits both
 * keys in a fixed order. When both keys were read, the primary constructor is used. Otherwise a
 * constructor that also takes the mask is looked up by reflection once and cached in
 * constructorRef for later calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class SubRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubRecommendModel>() {
    /**
     * selectName returns indexes in this order, so 0 means title and 1 means data, and the when
     * branches below depend on that.
     */
    private val options = JsonReader.Options.of("title", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val listOfStoreRecommendModelAdapter =
        moshi.adapter<List<StoreRecommendModel>>(
            Types.newParameterizedType(
                List::class.java,
                StoreRecommendModel::class.java
            ), emptySet(), "recommends"
        )

    /**
     * This is filled lazily on the first read that lacks a key. Concurrent first reads may each
     * perform the lookup, and either result serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SubRecommendModel>? = null

    override fun fromJson(reader: JsonReader): SubRecommendModel {
        var title: String? = null
        var recommends: List<StoreRecommendModel>? = null
        // a cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unrecognised name unconsumed, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    recommends = listOfStoreRecommendModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "recommends", "data", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 leaves binary ...11111100, which is -4, so only an object
        // holding both keys takes this branch. A repeated key just overwrites the earlier value.
        return if (mask0 == -4) {
            // Every parameter was present, so the primary constructor is called directly
            SubRecommendModel(
                title = title!!,
                recommends = recommends!!
            )
        } else {
            val localConstructor: Constructor<SubRecommendModel> =
                constructorRef ?: SubRecommendModel::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                title,
                recommends,
                mask0, // set bits select the default values
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubRecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("data")
        listOfStoreRecommendModelAdapter.toJson(writer, value_.recommends)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubRecommendModel)"
    }
}
