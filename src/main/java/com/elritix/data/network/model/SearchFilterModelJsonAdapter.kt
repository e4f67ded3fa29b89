/*
 * Reads and writes SearchFilterModel JSON by passing each of its three keys to a list adapter
 * built from the supplied Moshi. fromJson clears one mask bit per key it reads. It uses the
 * primary constructor when all three keys appeared. Otherwise it uses a cached reflective
 * constructor that fills the missing lists with their defaults. toJson always writes all three
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class SearchFilterModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterModel>() {
  /**
   * Looked up on the first object missing a key and reused afterwards; volatile so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFilterModel>? = null

  /**
   * Index order must match the when branches and mask bits: book_tags bit 1, book_status bit 2,
   * book_filter bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "book_status", "book_filter")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class literal would
   * lose.
   */
  private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagItemModel::class.java), emptySet(), "tags")

  private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatusItemModel::class.java), emptySet(), "status")

  private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortItemModel::class.java), emptySet(), "sort")

  /**
   * An explicit null list throws through JsonUtils.unexpectedNull; only missing keys fall back to
   * defaults.
   */
  public override fun fromJson(reader: JsonReader): SearchFilterModel {
  	   reader.beginObject()
      var tags:List<TagItemModel>? = null
      var status:List<StatusItemModel>? = null
      var sort:List<SortItemModel>? = null
      // Each property read clears its bit; unset bits tell the default constructor which defaults to apply.
      var _mask = -1
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            tags = listOfTagItemModelAdapter.fromJson(reader)
            if (tags == null) throw JsonUtils.unexpectedNull("tags","book_tags",reader)
            _mask = _mask and 1.inv()
          }
          1 -> {
            status = listOfStatusItemModelAdapter.fromJson(reader)
            if (status == null) throw JsonUtils.unexpectedNull("status","book_status",reader)
            _mask = _mask and 2.inv()
          }
          2 -> {
            sort = listOfSortItemModelAdapter.fromJson(reader)
            if (sort == null) throw JsonUtils.unexpectedNull("sort","book_filter",reader)
            _mask = _mask and 4.inv()
          }
          -1 -> {
            // Unknown keys are skipped with their values so they cannot stop the parse.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // -8 is -1 with the low three bits cleared, so the direct call needs all three keys.
      // Example: only book_tags leaves -2, so the reflective call gives status and sort their
      // defaults.
      return if(_mask==-8)SearchFilterModel(tags as List<TagItemModel>,status as List<StatusItemModel>,sort as List<SortItemModel>)
      else{
   (this.constructorRef ?: SearchFilterModel::class.java.getDeclaredConstructor(
        List::class.java,
        List::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
          ).apply {
            this@SearchFilterModelJsonAdapter.constructorRef = this
          })
          .newInstance(tags,status,sort, _mask, null)
        }
  }

  /**
   * Null models are rejected; otherwise all three lists are written in options order.
   */
  public override fun toJson(writer: JsonWriter, value: SearchFilterModel?): Unit {
  if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
   
      writer.beginObject()
      writer.name("book_tags")
      listOfTagItemModelAdapter.toJson(writer, value.tags)
      writer.name("book_status")
      listOfStatusItemModelAdapter.toJson(writer, value.status)
      writer.name("book_filter")
      listOfSortItemModelAdapter.toJson(writer, value.sort)
      writer.endObject()
    }
  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("SearchFilterModel").append(')') }
}
