/*
 * Moshi adapter that reads and writes a BatchSubscribeItemModel as a JSON object with the keys
 * count, discount and discount_desc. fromJson reads the object once and records in a bit mask
 * which keys it saw. When all three keys were present it calls the plain constructor; otherwise it
 * calls a cached reflective constructor that fills in defaults. toJson always writes all three
 * keys, in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchSubscribeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchSubscribeItemModel>() {
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BatchSubscribeItemModel").append(')')
      }

  /**
   * The order of these keys fixes the indexes that selectName returns, so it must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "discount",
      "discount_desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discountDesc")

  /**
   * fromJson fills this in on first use; Volatile makes a lookup done on one thread visible to
   * others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BatchSubscribeItemModel>? = null

  public override fun fromJson(reader: JsonReader): BatchSubscribeItemModel {
    var count: Int? = 0
    var discount: Int? = 0
    var discountDesc: String? = null
    // Bits 0 to 2 start set and are cleared when count, discount and discount_desc are read; any
    // bit still set tells the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // count was declared non-null, so fail
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          // discount was declared non-null, so fail
          discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          // discountDesc was declared non-null, so fail
          discountDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountDesc",
              "discount_desc", reader)
          mask0 = mask0 and (4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared. Example: JSON holding only count gives -1 and not
    // 1 = -2, so the reflective path runs and discount and discountDesc take their defaults.
    return if (mask0 == (-8)) {
      // All parameters with defaults are set, invoke the constructor directly
      BatchSubscribeItemModel(
        count = count as Int,
        discount = discount as Int,
        discountDesc = discountDesc as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BatchSubscribeItemModel> = this.constructorRef ?:
          BatchSubscribeItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
      count,
      discount,
      discountDesc,
      mask0,
      null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BatchSubscribeItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)

    writer.name("discount")
    intAdapter.toJson(writer, value_.discount)

    writer.name("discount_desc")
    stringAdapter.toJson(writer, value_.discountDesc)

    writer.endObject()
  }
}
