/*
 * Maps AdsConfigModel to and from a JSON object holding update_time and an ads array of
 * AdConfigItemModel. The list adapter is resolved from Moshi for the parameterized element type,
 * so each array element is decoded by the adapter Moshi has for AdConfigItemModel. Reading tracks
 * seen keys in a two-bit mask. When either key is missing, it falls back to a cached reflective
 * constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("update_time", "ads")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "updateTime")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure.
     */
    private val listOfAdConfigItemModelAdapter: JsonAdapter<List<AdConfigItemModel>> =
            moshi.adapter<List<AdConfigItemModel>>(
            Types.newParameterizedType(List::class.java, AdConfigItemModel::class.java), emptySet(), "ads")

    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigModel {
        var updateTime: Int? = 0
        // Stays null if ads is absent; the reflective constructor then ignores it and uses the
        // emptyList default because bit 2 remains set.
        var ads: List<AdConfigItemModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = intAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "update_time", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    ads = listOfAdConfigItemModelAdapter.fromJson(reader)
                    // An explicit null array is an error, unlike a missing key.
                    if (ads == null) {
                        throw Util.unexpectedNull("ads", "ads", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 1 and 2 clear, meaning both keys were read; a body of {} leaves
        // mask0 at -1 and yields updateTime 0 and an empty list.
        return if (mask0 == 0xfffffffc.toInt()) {
            AdsConfigModel(
                    updateTime = updateTime!!,
                    ads = ads!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = AdsConfigModel::class.java.getDeclaredConstructor(Int::class.java,
                        List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The arguments follow the constructor signature looked up above: two properties, the
            // mask, then null for the marker.
            return localConstructor.newInstance(updateTime, ads, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        intAdapter.toJson(writer, value.updateTime)
        writer.name("ads")
        listOfAdConfigItemModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigModel)"
    }
}
