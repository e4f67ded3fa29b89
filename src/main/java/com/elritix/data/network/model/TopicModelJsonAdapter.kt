/*
 * Converts JSON objects to and from TopicModel, whose six properties are all Strings and so share
 * one delegate adapter. fromJson records in a bit mask which of the six keys it met. It then
 * either calls the primary constructor directly or falls back to the cached default-argument
 * constructor. toJson writes all six keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [TopicModel] 的 Moshi [JsonAdapter]，用于 JSON 与 [TopicModel] 之间的序列化与反序列化。
 *
 * 由 Moshi 注解处理器根据 [TopicModel] 的构造参数与 [com.squareup.moshi.Json] 注解生成，属于自动生成代码。
 * JSON 中缺失的字段使用 [TopicModel] 的默认值；字段值为 null 时抛出异常（[JsonUtils.unexpectedNull]）。
 */
@Suppress("unused", "DEPRECATION")
class TopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicModel>() {
  /**
   * The constructor is looked up on the first decode that lacks a key and reused on later decodes.
   */
  @Volatile
  private var constructorRef: Constructor<TopicModel>? = null

  /**
   * Index i here is both the selectName result handled in fromJson and mask bit 1 shl i; for
   * example, "pop_position" is index 5 and owns bit 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "desc",
      "link",
      "image",
      "pop_position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TopicModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TopicModel {
    reader.beginObject()
    // The mask starts with all bits set. Every parameter is a reference type, so the locals can
    // start as null, and any local left unset is replaced by its default in the fallback path.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var desc: String? = null
    var link: String? = null
    var image: String? = null
    var popPosition: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and (1.inv()).toInt()
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask = mask and (2.inv()).toInt()
        }

        2 -> {
          desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
          mask = mask and (4.inv()).toInt()
        }

        3 -> {
          link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
          mask = mask and (8.inv()).toInt()
        }

        4 -> {
          image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
          mask = mask and (16.inv()).toInt()
        }

        5 -> {
          popPosition = stringAdapter.fromJson(reader) ?: throw unexpectedNull("popPosition",
              "pop_position", reader)
          mask = mask and (32.inv()).toInt()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared, which means all six keys were present. If only "name" is
    // given, the mask is -1 & ~2 = -3, and the other five properties take TopicModel's declared
    // defaults through the reflective path.
    if (mask == -64) {
      return TopicModel(
        id = id!!,
        name = name!!,
        desc = desc!!,
        link = link!!,
        image = image!!,
        popPosition = popPosition!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The synthetic constructor's signature is six String parameters, then the Int mask, then
        // the marker.
        localConstructor =
            TopicModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          id,
          name,
          desc,
          link,
          image,
          popPosition,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopicModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaults are written as well, so every output object carries all six keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("pop_position")
    stringAdapter.toJson(writer, value_.popPosition)
    writer.endObject()
  }
}
