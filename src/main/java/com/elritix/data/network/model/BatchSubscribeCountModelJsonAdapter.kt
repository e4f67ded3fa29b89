/*
 * Converts BatchSubscribeCountModel to and from JSON objects with the keys data and total. The
 * list adapter is requested from Moshi as a parameterized List of BatchSubscribeItemModel, so each
 * item is parsed by whatever adapter Moshi provides for that element type. Absent keys fall back
 * to an empty list and zero, but an explicit JSON null for either key throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BatchSubscribeCountModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatchSubscribeCountModel>() {
  /**
   * Index 0 maps to data and 1 to total in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

  private val listOfBatchSubscribeItemModelAdapter: JsonAdapter<List<BatchSubscribeItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BatchSubscribeItemModel::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  public override fun fromJson(reader: JsonReader): BatchSubscribeCountModel {
    var data: List<BatchSubscribeItemModel>? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfBatchSubscribeItemModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"total": 3} yields an empty list with total 3, so total is not checked against
    // the list size.
    return BatchSubscribeCountModel(
        data = data ?: emptyList(),
        total = total ?: 0
    )
  }

  public override fun toJson(writer: JsonWriter, value: BatchSubscribeCountModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfBatchSubscribeItemModelAdapter.toJson(writer, value.data)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BatchSubscribeCountModel").append(')') }
}
