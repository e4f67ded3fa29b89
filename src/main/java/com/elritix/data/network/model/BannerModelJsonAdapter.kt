/*
 * Converts BannerModel to and from JSON with Moshi's streaming reader and writer. The constructor
 * fetches one String adapter and one Int adapter from the given Moshi instance, and both
 * directions reuse them for every field. Reading walks the object key by key and keeps each value
 * in a nullable local. It then builds the model, using defaults for keys that never appeared.
 * Writing emits all nine keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerModel>() {
  /**
   * The order of names here fixes the indexes that selectName returns, so index 0 is banner_id and
   * 8 is event_id; reordering these names must be matched in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner_id",
      "cover", "type", "book_id", "url", "desc", "pop_position", "group_id",
      "event_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "bookId")

  public override fun fromJson(reader: JsonReader): BannerModel {
    var bannerId: String? = null
    var cover: String? = null
    var type: String? = null
    var bookId: Int? = null
    var url: String? = null
    var desc: String? = null
    var popPosition: String? = null
    var groupId: Int? = null
    var eventId: String? = null
    reader.beginObject()
    // A key that is present but holds JSON null throws. A key that is absent leaves its local
    // null, and it later falls back to the default; for example {"book_id": 7} gives bookId 7 and
    // groupId 0.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
            "banner_id", reader)
        1 -> cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id",
            reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        5 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
            reader)
        6 -> popPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition",
            "pop_position", reader)
        7 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "group_id", reader)
        8 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "event_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared become "" or 0 here, the same values as the defaults declared on
    // BannerModel.
    return BannerModel(
        bannerId = bannerId ?: "",
        cover = cover ?: "",
        type = type ?: "",
        bookId = bookId ?: 0,
        url = url ?: "",
        desc = desc ?: "",
        popPosition = popPosition ?: "",
        groupId = groupId ?: 0,
        eventId = eventId ?: ""
    )
  }

  /**
   * Null input is refused rather than written as JSON null; every field of a non-null value is
   * written, even empty strings and zeros.
   */
  public override fun toJson(writer: JsonWriter, value: BannerModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_id")
    stringAdapter.toJson(writer, value.bannerId)
    writer.name("cover")
    stringAdapter.toJson(writer, value.cover)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("pop_position")
    stringAdapter.toJson(writer, value.popPosition)
    writer.name("group_id")
    intAdapter.toJson(writer, value.groupId)
    writer.name("event_id")
    stringAdapter.toJson(writer, value.eventId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BannerModel").append(')') }
}
