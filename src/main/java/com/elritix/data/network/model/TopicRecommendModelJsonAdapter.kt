/*
 * Converts JSON objects to and from TopicRecommendModel. The title goes through a String adapter,
 * and the list goes through an adapter for List<StoreRecommendModel> taken from the same Moshi
 * instance, so each element is handled by whatever adapter Moshi has for StoreRecommendModel.
 * Decoding tracks the two keys in a mask, and the mask picks either the direct constructor or the
 * cached default-argument constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [TopicRecommendModel] 的 Moshi [JsonAdapter]，用于对 [TopicRecommendModel] 进行序列化与反序列化。
 *
 * 由 Moshi 注解处理器根据 [TopicRecommendModel] 的构造参数与 [com.squareup.moshi.Json] 注解生成，属于自动生成代码。
 * 缺失 "title" 或 "data" 时使用 [TopicRecommendModel] 的默认值；二者的值为 null 时反序列化会抛出异常。
 */
@Suppress("unused", "DEPRECATION")
class TopicRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicRecommendModel>() {
  @Volatile
  private var constructorRef: Constructor<TopicRecommendModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The adapter is requested with the parameterized List type so the element type survives
   * erasure, while the synthetic constructor below is looked up with plain List::class.java
   * because its parameter is erased.
   */
  private val listOfStoreRecommendModelAdapter:
      JsonAdapter<List<StoreRecommendModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TopicRecommendModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TopicRecommendModel {
    reader.beginObject()
    var title: String? = null
    var data: List<StoreRecommendModel>? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
          mask = mask and (1.inv()).toInt()
        }

        1 -> {
          data = listOfStoreRecommendModelAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
              "data", reader)
          mask = mask and (2.inv()).toInt()
        }
      }
    }
    reader.endObject()
    // -4 means both bit 0 and bit 1 were cleared. If only "title" is present, the mask is -2, so
    // the fallback keeps bit 1 set and data gets its declared default.
    if (mask == -4) {
      return TopicRecommendModel(
        title = title!!,
        data = data!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            TopicRecommendModel::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          title,
          data,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopicRecommendModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("data")
    // The whole list is written through the delegate, and an empty list is written too.
    listOfStoreRecommendModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
