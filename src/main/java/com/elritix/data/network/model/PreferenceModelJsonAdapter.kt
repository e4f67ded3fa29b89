/*
 * Moshi adapter for PreferenceModel. Because its one field has no default, it needs no mask or
 * reflective constructor, and the model is always built directly.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PreferenceModel].
 */
class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookLabelModel::class.java),
      emptySet(), "list")

  override fun toString(): String = "GeneratedJsonAdapter(PreferenceModel)"

  override fun fromJson(reader: JsonReader): PreferenceModel {
    // Stays null until the list key is read, and a repeated key keeps the last value.
    var list: List<BookLabelModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> list = listOfBookLabelModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
      }
    }
    reader.endObject()
    // A body without list throws a missing-property error, while an explicit null has already
    // failed inside the loop. Either way no model is returned.
    return PreferenceModel(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreferenceModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfBookLabelModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
