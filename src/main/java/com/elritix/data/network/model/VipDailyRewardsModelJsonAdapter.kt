/*
 * Maps VipDailyRewardsModel to and from JSON using four keys. fromJson reads fields in any order
 * and clears one mask bit for each key it sees. If all four appear, it calls the constructor
 * directly; otherwise it passes the mask to a cached reflective constructor so each missing field
 * takes its default. toJson writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipDailyRewardsModelJsonAdapter(moshi: Moshi) : JsonAdapter<VipDailyRewardsModel>() {

  // Cached synthetic constructor used when some properties fall back to their defaults
  @Volatile
  private var constructorRef: Constructor<VipDailyRewardsModel>? = null

  /**
   * Each option index equals its case number and mask bit: reward 0x1, premium_name 0x2,
   * has_received 0x4, desc 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward", "premium_name",
      "has_received", "desc")

  /**
   * Shared by reward, premiumName and desc.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reward")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasReceived")

  override fun toString(): String = "GeneratedJsonAdapter(VipDailyRewardsModel)"

  override fun fromJson(reader: JsonReader): VipDailyRewardsModel {
    var reward: String? = null
    var premiumName: String? = null
    // hasReceived starts as false, not null; when the key is absent, the still-set mask bit makes
    // the constructor use its default instead.
    var hasReceived: Boolean? = false
    var desc: String? = null

    reader.beginObject()
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reward = stringAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
          if (reward == null) throw Util.unexpectedNull("reward", "reward", reader)
        }
        1 -> {
          premiumName = stringAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
          if (premiumName == null) throw Util.unexpectedNull("premiumName", "premium_name", reader)
        }
        2 -> {
          // A JSON null for has_received throws instead of becoming false.
          hasReceived = booleanAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
          if (hasReceived == null) throw Util.unexpectedNull("hasReceived", "has_received",
              reader)
        }
        3 -> {
          desc = stringAdapter.fromJson(reader)
          _mask = _mask and 0x8.inv()
          if (desc == null) throw Util.unexpectedNull("desc", "desc", reader)
        }
        -1 -> {
          // Unknown keys are skipped; a duplicate key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the four low bits cleared is -16. For example, JSON with only reward and desc leaves
    // -1 & ~0x1 & ~0x8 = -10, so premiumName becomes empty and hasReceived false.
    if (_mask == -16) {
      @Suppress("UNCHECKED_CAST")
      return VipDailyRewardsModel(
          reward as String,
          premiumName as String,
          hasReceived!!,
          desc as String
      )
    } else {
      // The parameter types must mirror the primary constructor, followed by the Int mask and the
      // marker.
      val defaultConstructor = this.constructorRef
          ?: VipDailyRewardsModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return defaultConstructor.newInstance(reward, premiumName, hasReceived, desc, _mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VipDailyRewardsModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward")
    stringAdapter.toJson(writer, value.reward)
    writer.name("premium_name")
    stringAdapter.toJson(writer, value.premiumName)
    writer.name("has_received")
    booleanAdapter.toJson(writer, value.hasReceived)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }
}
