/*
 * Converts ErrorModel to and from JSON with Moshi, passing each value to an Int or String adapter
 * fetched once from the Moshi instance. fromJson records in a bit mask which keys it has read.
 * When both keys were read, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor so that ErrorModel's defaults fill the gaps, and it keeps that
 * constructor in a volatile field after the first lookup. toJson writes both keys in a fixed
 * order.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
  /**
   * selectName returns the position in this list, 0 for code and 1 for desc, so the order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code","desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorModel").append(')') }

  override fun fromJson(reader: JsonReader): ErrorModel {
    var code: Int? = 0
    var desc: String? = null
    // A set bit means that argument still needs its default; bit 0 is code and bit 1 is desc, and
    // both start set because -1 is all ones.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with the low two bits cleared, so only an object holding both keys takes
    // this branch; {"code":5} leaves mask0 at 0xfffffffe and goes through the constructor below.
    return if (mask0 == 0xfffffffc.toInt()) {
      ErrorModel(
        code = code!!,
        desc = desc!!
      )
    } else {
      // Signature of the default-argument constructor: both fields, then the mask, then a marker
      // that is passed as null.
      val localConstructor: Constructor<ErrorModel> = this.constructorRef ?:
          ErrorModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        code,
        desc,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }
}
