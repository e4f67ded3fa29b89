/*
 * Converts AppVersionModel to and from a JSON object with the keys content, version_code, version
 * and title. One String adapter serves all three text fields, and an Int adapter serves
 * version_code. fromJson clears one bit of mask0 for each key it finds. Unless all four were
 * found, it passes the mask to a cached reflected constructor so that missing fields take the
 * model's defaults. toJson writes every field, in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppVersionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionModel>() {
  /**
   * Indices 0 to 3 here are the branch numbers in fromJson, so adding or reordering keys must
   * update both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "version_code",
      "version", "title")

  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  @Volatile
  private var constructorRef: Constructor<AppVersionModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppVersionModel)"

  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "content")

    intAdapter = moshi.adapter(Int::class.java, emptySet(), "versionCode")
  }

  override fun fromJson(reader: JsonReader): AppVersionModel {
    // Bits 0 to 3 stand for content, versionCode, versionName and title; 0xfffffff0 means all four
    // were read.
    var mask0 = -1
    var content: String? = null
    // This is a placeholder for a primitive argument; while bit 1 stays set, the constructor
    // replaces it with the default 1.
    var versionCode: Int? = 0
    var versionName: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
              "version_code", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName", "version",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit in mask0 marks a field that was read from the JSON.
    return if (mask0 == 0xfffffff0.toInt()) {
      AppVersionModel(
          content = content as String,
          versionCode = versionCode as Int,
          versionName = versionName as String,
          title = title as String
      )
    } else {
      // Some fields were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<AppVersionModel> = this.constructorRef
          ?: AppVersionModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          content,
          versionCode,
          versionName,
          title,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("version_code")
    intAdapter.toJson(writer, value_.versionCode)
    writer.name("version")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
