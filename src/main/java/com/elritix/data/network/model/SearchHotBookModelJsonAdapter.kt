/*
 * Converts SearchHotBookModel to and from JSON. It handles pos_id, title and books with Int,
 * String and list-of-SearchBookModel adapters taken from the supplied Moshi. fromJson clears a
 * mask bit per key read. It then chooses between the primary constructor and a cached reflective
 * default constructor. toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class SearchHotBookModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchHotBookModel>() {
  @Volatile
  private var constructorRef: Constructor<SearchHotBookModel>? = null

  /**
   * Indices 0, 1 and 2 map to mask bits 1, 2 and 4 in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "title", "books")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "posId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchBookModel::class.java), emptySet(), "books")

  public override fun fromJson(reader: JsonReader): SearchHotBookModel {
  	   reader.beginObject()
      // Starts at 0 so the reflective call never passes null into its primitive Int parameter.
      var posId:Int? = 0
      var title:String? = null
      var books:List<SearchBookModel>? = null
      // Each property read clears its bit; unset bits tell the default constructor which defaults to apply.
      var _mask = -1
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            posId = intAdapter.fromJson(reader)
            if (posId == null) throw JsonUtils.unexpectedNull("posId","pos_id",reader)
            _mask = _mask and 1.inv()
          }
          1 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) throw JsonUtils.unexpectedNull("title","title",reader)
            _mask = _mask and 2.inv()
          }
          2 -> {
            // Each element goes through the element adapter; a null list, rather than a missing
            // one, throws.
            books = listOfSearchBookModelAdapter.fromJson(reader)
            if (books == null) throw JsonUtils.unexpectedNull("books","books",reader)
            _mask = _mask and 4.inv()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"title":"x"} leaves _mask at -3, so posId and books take defaults through the
      // reflective constructor; only -8 takes the direct call.
      return if(_mask==-8)SearchHotBookModel(posId as Int,title as String,books as List<SearchBookModel>)
      else{
   (this.constructorRef ?: SearchHotBookModel::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
          ).apply {
            this@SearchHotBookModelJsonAdapter.constructorRef = this
          })
          .newInstance(posId,title,books, _mask, null)
        }
  }

  /**
   * Throws on a null model; otherwise writes pos_id, title and books in that order.
   */
  public override fun toJson(writer: JsonWriter, value: SearchHotBookModel?): Unit {
  if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
   
      writer.beginObject()
      writer.name("pos_id")
      intAdapter.toJson(writer, value.posId)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("books")
      listOfSearchBookModelAdapter.toJson(writer, value.books)
      writer.endObject()
    }
  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("SearchHotBookModel").append(')') }
}
