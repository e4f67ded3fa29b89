/*
 * Converts VideoInfoModel to and from JSON. fromJson walks the object once, storing each
 * recognised value and clearing that field's bit in a mask. It then uses the plain constructor
 * when all five keys appeared, or else a reflective one that takes the mask so Kotlin fills in the
 * defaults. toJson writes all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInfoModel>() {

  // Cached synthetic constructor used when some properties fall back to their defaults
  @Volatile
  private var constructorRef: Constructor<VideoInfoModel>? = null

  /**
   * The index of each name is the case number selectName returns below, and it matches the mask
   * bits: bookId 0x1 through videoUrl 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id",
      "chapter_id", "video_cover", "video_id", "video_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bookId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoCover")

  private val nullableVideoUrlModelAdapter: JsonAdapter<VideoUrlModel?> =
      moshi.adapter(VideoUrlModel::class.java, emptySet(), "videoUrl")

  override fun toString(): String = "GeneratedJsonAdapter(VideoInfoModel)"

  override fun fromJson(reader: JsonReader): VideoInfoModel {
    // Ints start at 0 rather than null, so an absent key passes a boxed 0 that the defaults
    // constructor replaces because its mask bit is still set.
    var bookId: Int? = 0
    var chapterId: Int? = 0
    var videoCover: String? = null
    var videoId: Int? = 0

    reader.beginObject()
    // -1 sets every bit; each field read clears its own bit, so any bit still set means that
    // parameter takes its default.
    var _mask = -1
    var videoUrl: VideoUrlModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookId = intAdapter.fromJson(reader)
          // The bit is cleared before the null check, so a JSON null here throws rather than
          // falling back to the default.
          _mask = _mask and 0x1.inv()
          if (bookId == null) throw Util.unexpectedNull("bookId", "book_id", reader)
        }
        1 -> {
          chapterId = intAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
          if (chapterId == null) throw Util.unexpectedNull("chapterId", "chapter_id", reader)
        }
        2 -> {
          videoCover = stringAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
          if (videoCover == null) throw Util.unexpectedNull("videoCover", "video_cover", reader)
        }
        3 -> {
          videoId = intAdapter.fromJson(reader)
          _mask = _mask and 0x8.inv()
          if (videoId == null) throw Util.unexpectedNull("videoId", "video_id", reader)
        }
        4 -> {
          // This is the only field with no null check, so a JSON null is kept as null.
          videoUrl = nullableVideoUrlModelAdapter.fromJson(reader)
          _mask = _mask and 0x10.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values; a repeated known key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x1 through 0x10 cleared is -32. For example, only book_id and video_id give -1
    // & ~0x1 & ~0x8 = -10, so chapterId, videoCover and videoUrl default.
    if (_mask == -32) {
      @Suppress("UNCHECKED_CAST")
      return VideoInfoModel(
          bookId!!,
          chapterId!!,
          videoCover as String,
          videoId!!,
          videoUrl
      )
    } else {
      val defaultConstructor = this.constructorRef ?: VideoInfoModel::class.java.getDeclaredConstructor(
          Integer.TYPE, Integer.TYPE, String::class.java, Integer.TYPE, VideoUrlModel::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return defaultConstructor.newInstance(bookId, chapterId, videoCover, videoId, videoUrl,
          _mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("chapter_id")
    intAdapter.toJson(writer, value.chapterId)
    writer.name("video_cover")
    stringAdapter.toJson(writer, value.videoCover)
    writer.name("video_id")
    intAdapter.toJson(writer, value.videoId)
    writer.name("video_url")
    nullableVideoUrlModelAdapter.toJson(writer, value.videoUrl)
    writer.endObject()
  }
}
