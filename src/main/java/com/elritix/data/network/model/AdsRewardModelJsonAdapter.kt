/*
 * Reads and writes AdsRewardModel as a JSON object with the single key reward. fromJson records in
 * bit 0 of mask0 whether that key appeared. If it did not, fromJson builds the model through a
 * cached reflected constructor, so the default reward of 0 applies. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsRewardModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reward")

  private val intAdapter: JsonAdapter<Int>

  @Volatile
  private var constructorRef: Constructor<AdsRewardModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AdsRewardModel)"

  init {
    intAdapter = moshi.adapter(Int::class.java, emptySet(), "reward")
  }

  override fun fromJson(reader: JsonReader): AdsRewardModel {
    // Only bit 0 is used: reading reward turns -1 into 0xfffffffe, the value that selects the
    // direct constructor.
    var mask0 = -1
    var reward: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than defaulting to 0, while unknown keys are
          // skipped in the branch below.
          reward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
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
    return if (mask0 == 0xfffffffe.toInt()) {
      AdsRewardModel(
          reward = reward as Int
      )
    } else {
      // The field was absent; the synthetic constructor fills in its default.
      val localConstructor: Constructor<AdsRewardModel> = this.constructorRef
          ?: AdsRewardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the placeholder reward, the mask whose set bit 0 requests the default,
      // and a null marker.
      localConstructor.newInstance(
          reward,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdsRewardModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward")
    intAdapter.toJson(writer, value_.reward)
    writer.endObject()
  }
}
