/*
 * Reads and writes PostCommentResultModel JSON with Moshi, passing the code, desc and data values
 * to adapters taken from the shared Moshi instance. fromJson records each key it reads in a bit
 * mask. When all three keys are present it builds the model directly; otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. toJson always writes all
 * three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PostCommentResultModel].
 */
class PostCommentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentResultModel>() {
  /**
   * Key order here fixes the indices that selectName returns, and each index owns one mask bit:
   * code is 0, desc is 1 and data is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "desc")

  private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
      moshi.adapter(CommentDataModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PostCommentResultModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PostCommentResultModel)"

  override fun fromJson(reader: JsonReader): PostCommentResultModel {
    var code: Int? = 0
    var desc: String? = null
    var data: CommentDataModel? = null
    // All bits start set, and clearing bit n records that parameter n was read. A repeated key
    // overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableCommentDataModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with only code and desc leaves mask 0xfffffffc, which fails this test. The
    // reflective call then uses the default for data because its bit is still set.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostCommentResultModel(
          code = code as Int,
          desc = desc as String,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PostCommentResultModel> = this.constructorRef ?:
          PostCommentResultModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java
          , CommentDataModel::class.java
          , Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For absent keys, placeholders such as code 0 or a null desc are passed here, and the
      // defaults constructor ignores them.
      return localConstructor.newInstance(code, desc, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostCommentResultModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("data")
    nullableCommentDataModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
