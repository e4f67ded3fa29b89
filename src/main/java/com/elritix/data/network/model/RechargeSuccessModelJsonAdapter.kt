/*
 * Converts RechargeSuccessModel to and from a JSON object with the keys code, desc and data, using
 * an adapter from the given Moshi instance for each value. fromJson records which keys it has read
 * in a bit mask. If all three keys are present it calls the plain constructor; otherwise it uses
 * the default-argument constructor, which it finds by reflection once and caches. toJson always
 * writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RechargeSuccessModelJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeSuccessModel>() {

    /**
     * selectName returns the position of the key in this list, and the when branches below depend
     * on that order: 0 is code, 1 is desc and 2 is data.
     */
    private val options = JsonReader.Options.of("code", "desc", "data")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")
    private val dialogRecommendModelAdapter =
        moshi.adapter<DialogRecommendModel>(DialogRecommendModel::class.java, emptySet(), "data")

    /**
     * The field is volatile so that other threads see a cached constructor. If two threads race,
     * each one only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RechargeSuccessModel>? = null

    override fun fromJson(reader: JsonReader): RechargeSuccessModel {
        var nCode: Int? = 0
        var sDesc: String? = null
        var oData: DialogRecommendModel? = null
        // Every bit starts set, and each key that is read clears its own bit (code is bit 0, desc
        // is bit 1, data is bit 2). With all three keys read, the mask is -1 with the low three
        // bits cleared, which is -8.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and it is skipped along with its value. A repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nCode = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("code", "code", reader)
                    mask = mask and -2
                }
                1 -> {
                    sDesc = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("desc", "desc", reader)
                    mask = mask and -3
                }
                2 -> {
                    oData = dialogRecommendModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        return if (mask == -8) {
            RechargeSuccessModel(nCode!!, sDesc as String, oData as DialogRecommendModel)
        } else {
            // Some properties were absent: use the default-argument constructor with the mask of set ones
            val constructorRef = this.constructorRef ?:
                RechargeSuccessModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java, DialogRecommendModel::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Under Kotlin's default-argument convention, bits still set mark parameters that get
            // their declared defaults, so the placeholder values are ignored. The trailing null
            // fills the marker parameter.
            constructorRef.newInstance(nCode, sDesc, oData, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RechargeSuccessModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("data")
        dialogRecommendModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RechargeSuccessModel)"
}
