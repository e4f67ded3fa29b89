/*
 * Reads and writes BookTopicListModel as a JSON object with keys "topic_info" and "book_list".
 * fromJson records which keys appeared in a two-bit mask. It builds the model directly when both
 * were seen, or through a cached reflective defaults constructor when either was absent.
 * topic_info may be JSON null, whereas a null book_list fails the read.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookTopicListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic_info", "book_list")

  private val nullableBookTopicModelAdapter: JsonAdapter<BookTopicModel?> =
      moshi.adapter(BookTopicModel::class.java, emptySet(), "bookSelection")

  private val listOfTopicBookModelAdapter: JsonAdapter<List<TopicBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicBookModel::class.java),
      emptySet(), "bookList")

  /**
   * Holds the defaults constructor after its first lookup; racing threads would both find the same
   * constructor, so either write serves.
   */
  @Volatile
  private var constructorRef: Constructor<BookTopicListModel>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BookTopicListModel").append(')') }

  public override fun fromJson(reader: JsonReader): BookTopicListModel {
    var bookSelection: BookTopicModel? = null
    var bookList: List<TopicBookModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check here: a JSON null is stored as is and still clears bit 0, unlike
          // book_list below.
          bookSelection = nullableBookTopicModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          bookList = listOfTopicBookModelAdapter.fromJson(reader)
          if (bookList == null) {
            throw Util.unexpectedNull("bookList", "book_list", reader)
          } else {
            mask0 = mask0 and 0x2.inv()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear. Example: {"book_list": []} alone leaves mask0
    // at 0xfffffffd, so the defaults constructor runs and bookSelection takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with reflection-compatible Kotlin names are present

      @Suppress("UNCHECKED_CAST")
      return BookTopicListModel(
        bookSelection = bookSelection,
        bookList = bookList!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for any absent parameters
      val localConstructor: Constructor<BookTopicListModel> = this.constructorRef ?:
          BookTopicListModel::class.java.getDeclaredConstructor(BookTopicModel::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // mask0 tells the constructor which parameters to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          bookSelection,        // 0
          bookList,             // 1
          mask0,                // 2
          null                  // 3
      )
    }
  }

  /**
   * Always writes both keys, in options order; a null model throws rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: BookTopicListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic_info")
    nullableBookTopicModelAdapter.toJson(writer, value_.bookSelection)
    writer.name("book_list")
    listOfTopicBookModelAdapter.toJson(writer, value_.bookList)
    writer.endObject()
  }
}
