/*
 * Moshi adapter for PraiseBenefitModel that maps its single is_receive integer. It rejects an
 * explicit JSON null and falls back to the declared default of 1 when the key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PraiseBenefitModel].
 */
class PraiseBenefitModelJsonAdapter(moshi: Moshi) : JsonAdapter<PraiseBenefitModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_receive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isReceive")

  @Volatile
  private var constructorRef: Constructor<PraiseBenefitModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PraiseBenefitModel)"

  override fun fromJson(reader: JsonReader): PraiseBenefitModel {
    var isReceive: Int? = 0
    // Bit 0 records whether is_receive was read, so with one field the only full mask is
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isReceive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReceive",
              "is_receive", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask at -1, so the reflective path runs, the constructor ignores the
    // placeholder 0 and isReceive becomes 1. A body of {"is_receive":0} clears bit 0 and builds
    // the model directly with 0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PraiseBenefitModel(
          isReceive = isReceive as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PraiseBenefitModel> = this.constructorRef ?:
          PraiseBenefitModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so later bodies without the key skip the reflective lookup. Concurrent first
        // calls may each look it up and store the same constructor.
        this.constructorRef = it
      }
      return localConstructor.newInstance(isReceive, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PraiseBenefitModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_receive")
    intAdapter.toJson(writer, value_.isReceive)
    writer.endObject()
  }
}
