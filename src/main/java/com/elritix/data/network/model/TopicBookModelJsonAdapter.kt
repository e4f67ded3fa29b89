/*
 * Converts JSON objects to and from TopicBookModel by streaming tokens through a JsonReader or
 * JsonWriter. fromJson matches each key against options by index and decodes its value with one of
 * three delegate adapters taken from the Moshi instance at construction. It also clears one bit of
 * a mask for each property it sets. After the loop, the mask decides between calling the primary
 * constructor directly and calling the Kotlin default-argument constructor, which is looked up
 * reflectively once and cached in constructorRef. The key list, the branch indices, the mask bits
 * and the constructor argument order must all stay aligned.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import jsonutil.JsonUtils
import jsonutil.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [TopicBookModel] 的 Moshi [JsonAdapter]，用于对 [TopicBookModel] 进行序列化与反序列化。
 *
 * 由 Moshi 注解处理器根据 [TopicBookModel] 的构造参数和 [com.squareup.moshi.Json] 注解生成，属于自动生成代码。
 * JSON 中缺失的字段使用 [TopicBookModel] 的默认值；非空字段的值为 null 时抛出异常（[JsonUtils.unexpectedNull]）。
 */
@Suppress("unused", "DEPRECATION")
class TopicBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBookModel>() {
  @Volatile
  private var constructorRef: Constructor<TopicBookModel>? = null

  /**
   * A key's position here is the index selectName returns and fromJson matches, and index i also
   * owns mask bit 1 shl i. For example, "book_cover" is index 14 and owns bit 16384, so inserting
   * or reordering keys shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "topic_id",
      "book_id",
      "topic_book_name",
      "class_id",
      "book_intro",
      "book_short_intro",
      "sequence",
      "label",
      "book_name",
      "class_name",
      "book_subclass",
      "book_status",
      "wordCount",
      "book_cover",
      "vote_number",
      "read_num",
      "user_num")

  /**
   * This adapter is shared by all ten Int properties, and stringAdapter serves the seven String
   * ones.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicBookName")

  /**
   * This is the only delegate whose null result is kept, so "book_cover": null produces a model
   * whose cover is null.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TopicBookModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TopicBookModel {
    // The Int locals start at 0 rather than null because newInstance must unbox them into
    // primitive int parameters. When a key is absent, its mask bit stays set and the
    // default-argument constructor uses the declared default instead of this 0.
    var id: Int? = 0
    var topicId: Int? = 0
    var bookId: Int? = 0
    var topicBookName: String? = null
    var classId: Int? = 0
    var intro: String? = null
    var shortIntro: String? = null
    var sequence: Int? = 0
    var label: String? = null
    var bookName: String? = null
    var className: String? = null
    var bookSubclass: String? = null
    var status: Int? = 0
    var wordCount: Int? = 0
    var cover: ImageModel? = null
    var voteNumber: Int? = 0
    var readNumber: Int? = 0
    var userNum: Int? = 0
    // The mask starts with every bit set, and each matched key clears its own bit, so any bit
    // still set after the loop marks a property that needs its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its whole value, nested objects and arrays
          // included, which leaves the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key repeats in the JSON, the later value overwrites the earlier one, and clearing
          // a bit that is already cleared changes nothing.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and (1.inv()).toInt()
        }

        1 -> {
          topicId = intAdapter.fromJson(reader) ?: throw unexpectedNull("topicId", "topic_id",
              reader)
          mask = mask and (2.inv()).toInt()
        }

        2 -> {
          bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
          mask = mask and (4.inv()).toInt()
        }

        3 -> {
          topicBookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topicBookName",
              "topic_book_name", reader)
          mask = mask and (8.inv()).toInt()
        }

        4 -> {
          classId = intAdapter.fromJson(reader) ?: throw unexpectedNull("classId", "class_id",
              reader)
          mask = mask and (16.inv()).toInt()
        }

        5 -> {
          intro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("intro", "book_intro",
              reader)
          mask = mask and (32.inv()).toInt()
        }

        6 -> {
          shortIntro = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortIntro",
              "book_short_intro", reader)
          mask = mask and (64.inv()).toInt()
        }

        7 -> {
          sequence = intAdapter.fromJson(reader) ?: throw unexpectedNull("sequence", "sequence",
              reader)
          mask = mask and (128.inv()).toInt()
        }

        8 -> {
          label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
          mask = mask and (256.inv()).toInt()
        }

        9 -> {
          bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "book_name",
              reader)
          mask = mask and (512.inv()).toInt()
        }

        10 -> {
          className = stringAdapter.fromJson(reader) ?: throw unexpectedNull("className",
              "class_name", reader)
          mask = mask and (1024.inv()).toInt()
        }

        11 -> {
          bookSubclass = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookSubclass",
              "book_subclass", reader)
          mask = mask and (2048.inv()).toInt()
        }

        12 -> {
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "book_status",
              reader)
          mask = mask and (4096.inv()).toInt()
        }

        13 -> {
          wordCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("wordCount", "wordCount",
              reader)
          mask = mask and (8192.inv()).toInt()
        }

        14 -> {
          // The bit is cleared even for an explicit null, so a null that is present in the JSON
          // replaces whatever default TopicBookModel declares for cover.
          cover = nullableImageModelAdapter.fromJson(reader)
          mask = mask and (16384.inv()).toInt()
        }

        15 -> {
          voteNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("voteNumber",
              "vote_number", reader)
          mask = mask and (32768.inv()).toInt()
        }

        16 -> {
          readNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("readNumber", "read_num",
              reader)
          mask = mask and (65536.inv()).toInt()
        }

        17 -> {
          userNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("userNum", "user_num",
              reader)
          mask = mask and (131072.inv()).toInt()
        }
      }
    }
    reader.endObject()
    // -262144 is -1 with its low 18 bits cleared, which happens only when all 18 keys appeared;
    // every local except cover then holds a non-null value, so the !! calls hold. If only "id" and
    // "book_name" are present, the mask is -1 & ~1 & ~512 = -514 and the else branch runs.
    if (mask == -262144) {
      return TopicBookModel(
        id = id!!,
        topicId = topicId!!,
        bookId = bookId!!,
        topicBookName = topicBookName!!,
        classId = classId!!,
        intro = intro!!,
        shortIntro = shortIntro!!,
        sequence = sequence!!,
        label = label!!,
        name = bookName!!,
        className = className!!,
        bookSubclass = bookSubclass!!,
        status = status!!,
        wordCount = wordCount!!,
        cover = cover,
        voteNumber = voteNumber!!,
        readNumber = readNumber!!,
        userNum = userNum!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The signature lists the 18 properties in constructor order, then an Int mask and the
        // marker type, matching Kotlin's synthetic default-argument constructor. It must change
        // whenever a constructor parameter of TopicBookModel is added, removed or retyped.
        localConstructor =
            TopicBookModel::class.java.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
            Integer.TYPE, String::class.java, Integer.TYPE, String::class.java, String::class.java,
            Integer.TYPE, String::class.java, String::class.java, String::class.java,
            String::class.java, Integer.TYPE, Integer.TYPE,
            ImageModel::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments follow the getDeclaredConstructor order, and the marker slot receives null.
      return localConstructor.newInstance(
          id,
          topicId,
          bookId,
          topicBookName,
          classId,
          intro,
          shortIntro,
          sequence,
          label,
          bookName,
          className,
          bookSubclass,
          status,
          wordCount,
          cover,
          voteNumber,
          readNumber,
          userNum,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopicBookModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, defaults included, under the same JSON names that
    // options reads.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("topic_id")
    intAdapter.toJson(writer, value_.topicId)
    writer.name("book_id")
    intAdapter.toJson(writer, value_.bookId)
    writer.name("topic_book_name")
    stringAdapter.toJson(writer, value_.topicBookName)
    writer.name("class_id")
    intAdapter.toJson(writer, value_.classId)
    writer.name("book_intro")
    stringAdapter.toJson(writer, value_.intro)
    writer.name("book_short_intro")
    stringAdapter.toJson(writer, value_.shortIntro)
    writer.name("sequence")
    intAdapter.toJson(writer, value_.sequence)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("book_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("book_subclass")
    stringAdapter.toJson(writer, value_.bookSubclass)
    writer.name("book_status")
    intAdapter.toJson(writer, value_.status)
    writer.name("wordCount")
    intAdapter.toJson(writer, value_.wordCount)
    writer.name("book_cover")
    // cover may be null here; how the null is emitted is left to this delegate and the writer's
    // settings.
    nullableImageModelAdapter.toJson(writer, value_.cover)
    writer.name("vote_number")
    intAdapter.toJson(writer, value_.voteNumber)
    writer.name("read_num")
    intAdapter.toJson(writer, value_.readNumber)
    writer.name("user_num")
    intAdapter.toJson(writer, value_.userNum)
    writer.endObject()
  }
}
