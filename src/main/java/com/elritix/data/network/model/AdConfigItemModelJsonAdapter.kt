/*
 * Converts AdConfigItemModel to and from a JSON object keyed id, display, refresh_time, ad_id and
 * type. fromJson stores the value of each known key and clears that key's mask bit. It then builds
 * the model directly when all five keys were seen, or through a cached reflective defaults
 * constructor otherwise. toJson writes all five keys back in the same order, using the String and
 * int adapters taken from the Moshi instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import jsonutil.JsonUtils

internal class AdConfigItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdConfigItemModel>() {
    /**
     * A name's index here is its case label in fromJson and the position of its mask bit, so the
     * list, the cases and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "display", "refresh_time", "ad_id",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "display"
    )

    @Volatile
    private var constructorRef: Constructor<AdConfigItemModel>? = null

    /**
     * Example: {"id":"a","type":2} clears bits 1 and 0x10, leaving mask0 = -18. Display,
     * refresh_time and ad_id (bits 2, 4 and 8) therefore take the class defaults rather than the 0
     * or null held in the locals.
     */
    override fun fromJson(reader: JsonReader): AdConfigItemModel {
        var id: String? = null
        var display: Int? = 0
        var refreshTime: Int? = 0
        var adId: String? = null
        var type: Int? = 0
        // A bit that stays set marks a parameter missing from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null throws instead of falling back to a
                    // default; a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id",
                        "id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    display = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "display", "display",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    refreshTime = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "refreshTime",
                        "refresh_time", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "adId", "ad_id",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "type", "type",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so the loop
                    // resumes at the next name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, reached only when all five keys appeared, so
        // none of the casts below sees a null.
        if (mask0 == -32) {
            // Every parameter was read, so the primary constructor is called directly
            return AdConfigItemModel(
                id = id as String,
                display = display as Int,
                refreshTime = refreshTime as Int,
                adId = adId as String,
                type = type as Int
            )
        }
        // The synthetic defaults constructor fills in the missing parameters
        val localConstructor: Constructor<AdConfigItemModel> = this.constructorRef
            ?: AdConfigItemModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, display, refreshTime, adId, type, mask0, null)
    }

    /**
     * A null value throws; otherwise every property is written, defaults included.
     */
    override fun toJson(writer: JsonWriter, value: AdConfigItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("display"); intAdapter.toJson(writer, value.display)
        writer.name("refresh_time"); intAdapter.toJson(writer, value.refreshTime)
        writer.name("ad_id"); stringAdapter.toJson(writer, value.adId)
        writer.name("type"); intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdConfigItemModel)"
}
