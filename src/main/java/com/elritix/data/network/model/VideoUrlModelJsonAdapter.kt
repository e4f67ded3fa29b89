/*
 * Reads and writes VideoUrlModel's one key, default. fromJson records in a one-bit mask whether
 * the key was seen. It builds through the plain constructor when it was, otherwise through a
 * cached reflective constructor that supplies the empty-string default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoUrlModel>() {

  // Cached synthetic constructor used when the property falls back to its default
  @Volatile
  private var constructorRef: Constructor<VideoUrlModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "default")

  override fun toString(): String = "GeneratedJsonAdapter(VideoUrlModel)"

  override fun fromJson(reader: JsonReader): VideoUrlModel {
    var defaultUrl: String? = null

    reader.beginObject()
    // All bits start set; reading default clears bit 0x1, giving -2, which is what the check below
    // tests.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          defaultUrl = stringAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
          // A JSON null here throws; only a missing key gets the default.
          if (defaultUrl == null) throw Util.unexpectedNull("default", "default", reader)
        }
        -1 -> {
          // Other keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask == -2) {
      @Suppress("UNCHECKED_CAST")
      return VideoUrlModel(
          defaultUrl as String
      )
    } else {
      val defaultConstructor = this.constructorRef ?: VideoUrlModel::class.java.getDeclaredConstructor(
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Here the mask stays -1, so the constructor ignores the null defaultUrl and uses the
      // empty-string default.
      return defaultConstructor.newInstance(defaultUrl, _mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoUrlModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringAdapter.toJson(writer, value.default)
    writer.endObject()
  }
}
