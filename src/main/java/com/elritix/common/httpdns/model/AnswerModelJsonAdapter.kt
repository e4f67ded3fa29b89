/*
 * Reads and writes AnswerModel as JSON through Moshi. One String adapter serves both name and
 * data, and one Int adapter serves both type and TTL. fromJson clears one mask bit for each known
 * key it meets. It builds the model directly when all four keys were present, and otherwise
 * through Kotlin's default-argument constructor so that AnswerModel's defaults fill the missing
 * fields. That constructor is looked up once and kept in a volatile field. toJson always writes
 * all four keys in a fixed order.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AnswerModelJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerModel>() {
  /**
   * Matching is exact, so a key spelled "ttl" is treated as unknown and skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name","type","TTL","data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<AnswerModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AnswerModel").append(')') }

  override fun fromJson(reader: JsonReader): AnswerModel {
    var name: String? = null
    var type: Int? = 0
    var ttl: Int? = 0
    var data_: String? = null
    // Bits 0 to 3 stand for name, type, TTL and data; a bit left set makes that argument take its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          ttl = intAdapter.fromJson(reader) ?: throw unexpectedNull("TTL", "TTL", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          data_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are discarded, so keys beyond these four do not fail the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, so this branch needs all four keys;
    // {"name":"a","data":"b"} leaves 0xfffffff6, and the constructor below gives type -1 and TTL
    // 0.
    return if (mask0 == 0xfffffff0.toInt()) {
      AnswerModel(
        name = name!!,
        type = type!!,
        TTL = ttl!!,
        data = data_!!
      )
    } else {
      val localConstructor: Constructor<AnswerModel> = this.constructorRef ?:
          AnswerModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The 0 held in type and ttl is ignored wherever their mask bits are still set; the final
      // null fills the marker parameter.
      localConstructor.newInstance(
        name,
        type,
        ttl,
        data_,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AnswerModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("TTL")
    intAdapter.toJson(writer, value_.TTL)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
