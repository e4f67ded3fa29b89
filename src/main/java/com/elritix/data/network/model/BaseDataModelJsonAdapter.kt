/*
 * Reads and writes BaseDataModel for one concrete payload type, given as the single entry of the
 * types array. The payload adapter is looked up from Moshi with that type, while code and desc use
 * fixed Int and String adapters. All three keys are required: reading fails both on an explicit
 * JSON null and on a key that never appears.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseDataModelJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<BaseDataModel<T>>() {
  /**
   * Exactly one type argument is accepted because the model has one type parameter T; types[0] is
   * used below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  /**
   * Delegates the data value to whatever adapter Moshi holds for types[0], so a list or object
   * payload is parsed by that adapter.
   */
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  public override fun fromJson(reader: JsonReader): BaseDataModel<T> {
    var code: Int? = null
    var data: T? = null
    var desc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        2 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both the Kotlin property name and the JSON key; for example an
    // object holding only code and desc fails on data.
    return BaseDataModel(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BaseDataModel<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value.data)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BaseDataModel").append(')') }
}
