/*
 * Converts between AdsConfigsModel and a JSON object with the keys update_time and list, using a
 * Moshi Int adapter for the first and a String-keyed map adapter for the second. fromJson reads
 * the object once and records in a bitmask which keys it saw. If both keys were present it calls
 * the plain constructor; otherwise it calls a cached reflected constructor that applies the
 * model's defaults. toJson always writes both keys, in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsConfigsModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigsModel>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson; any key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("update_time", "list")

  private val intAdapter: JsonAdapter<Int>

  private val mutableMapOfStringAdConfigModelAdapter: JsonAdapter<MutableMap<String,
      AdConfigModel>>

  /**
   * The constructor is looked up on first need and then cached; Volatile makes the cached value
   * visible to other threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdsConfigsModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AdsConfigsModel)"

  init {
    intAdapter = moshi.adapter(Int::class.java, emptySet(), "updateTime")

    mutableMapOfStringAdConfigModelAdapter = moshi.adapter(Types.newParameterizedType(MutableMap::
        class.java, String::class.java, AdConfigModel::class.java), emptySet(), "ads")
  }

  override fun fromJson(reader: JsonReader): AdsConfigsModel {
    // All bits start set; bit 0 stands for updateTime and bit 1 for ads. Reading both keys gives
    // 0xfffffffc, while reading only list leaves bit 0 set and gives 0xfffffffd.
    var mask0 = -1
    var updateTime: Int? = 0
    var ads: MutableMap<String, AdConfigModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to a default, and a repeated key
          // overwrites the earlier value.
          updateTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "update_time", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ads = mutableMapOfStringAdConfigModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads",
              "list", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit in mask0 marks a field that was read from the JSON.
    return if (mask0 == 0xfffffffc.toInt()) {
      AdsConfigsModel(
          updateTime = updateTime as Int,
          ads = ads as MutableMap<String, AdConfigModel>
      )
    } else {
      // Some fields were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<AdsConfigsModel> = this.constructorRef
          ?: AdsConfigsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          MutableMap::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to ignore the passed argument and use
      // that parameter's default, so the placeholder 0 or null is never taken as a value.
      localConstructor.newInstance(
          updateTime,
          ads,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdsConfigsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("update_time")
    intAdapter.toJson(writer, value_.updateTime)
    writer.name("list")
    mutableMapOfStringAdConfigModelAdapter.toJson(writer, value_.ads as MutableMap<String, AdConfigModel>)
    writer.endObject()
  }
}
