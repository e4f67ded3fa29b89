/*
 * Maps a JSON object's payload string to AliPayModel's order field and back. Parsing records in
 * mask0 whether payload was present. When it was not, a reflected constructor, looked up once and
 * cached, applies the model's empty-string default. Writing always emits payload.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AliPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<AliPayModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "payload"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "order")

  @Volatile
  private var constructorRef: Constructor<AliPayModel>? = null

  override fun fromJson(reader: JsonReader): AliPayModel {
    // This stays null when payload is missing; the constructor below then ignores it, because bit
    // 0 of mask0 is still set.
    var order: String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A payload of JSON null throws instead of becoming the empty default.
          order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
              "payload", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Keys other than payload are consumed together with their values, so the loop can
          // continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit in mask0 marks a field that was read from the JSON.
    return if (mask0 == 0xfffffffe.toInt()) {
      AliPayModel(
          order = order as String
      )
    } else {
      // The field was absent; the synthetic constructor fills in its default.
      val localConstructor: Constructor<AliPayModel> = this.constructorRef
          ?: AliPayModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          order,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AliPayModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AliPayModel)"
}
