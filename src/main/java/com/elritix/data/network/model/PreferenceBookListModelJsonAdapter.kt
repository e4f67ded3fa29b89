/*
 * Moshi adapter for PreferenceBookListModel covering six keys: three model lists, two page
 * integers and a list of class ids. fromJson records each key it reads in a six-bit mask. A body
 * with every key builds the model directly. Any other body goes through the reflected Kotlin
 * defaults constructor, so absent fields take their declared empty or zero defaults. toJson writes
 * all six keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PreferenceBookListModel].
 */
class PreferenceBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceBookListModel>() {
  /**
   * Option index n maps to mask bit n, from book_list at 0 through current_class at 5, so
   * reordering these names requires changing the masks below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_list", "free_book",
      "activity", "like_book_page", "other_book_page", "current_class")

  private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(),
      "list")

  private val listOfFreeBookModelAdapter: JsonAdapter<List<FreeBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FreeBookModel::class.java),
      emptySet(), "freeList")

  private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java),
      emptySet(), "acts")

  /**
   * Shared by both like_book_page and other_book_page.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "likeBookPage")

  /**
   * Uses the boxed Integer type because the element of a parameterized List must be an object
   * type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "currentClass")

  @Volatile
  private var constructorRef: Constructor<PreferenceBookListModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PreferenceBookListModel)"

  override fun fromJson(reader: JsonReader): PreferenceBookListModel {
    var list: List<BookModel>? = null
    var freeList: List<FreeBookModel>? = null
    var acts: List<ActAllModel>? = null
    var likeBookPage: Int? = 0
    var otherBookPage: Int? = 0
    var currentClass: List<Int>? = null
    // An explicit JSON null for any of these keys throws instead of taking the default. Unknown
    // keys are skipped without touching the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = listOfBookModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("list", "book_list", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          freeList = listOfFreeBookModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("freeList", "free_book", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          acts = listOfActAllModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acts", "activity", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          likeBookPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeBookPage",
              "like_book_page", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          otherBookPage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("otherBookPage", "other_book_page", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          currentClass = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentClass", "current_class", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the six low bits cleared. Example: a body with only book_list and
    // like_book_page clears bits 0 and 3, giving 0xfffffff6, so the reflective path runs and the
    // other four fields get their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PreferenceBookListModel(
          list = list as List<BookModel>,
          freeList = freeList as List<FreeBookModel>,
          acts = acts as List<ActAllModel>,
          likeBookPage = likeBookPage as Int,
          otherBookPage = otherBookPage as Int,
          currentClass = currentClass as List<Int>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PreferenceBookListModel> = this.constructorRef ?:
          PreferenceBookListModel::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, Int::class.java, Int::class.java, List::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached after the first lookup so later partial bodies skip reflection.
        this.constructorRef = it
      }
      // Arguments follow the synthetic signature: the six values, then the mask, then a null
      // marker. Null lists and zero pages stand only for absent keys and are replaced by defaults.
      return localConstructor.newInstance(list, freeList, acts, likeBookPage, otherBookPage,
          currentClass, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PreferenceBookListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_list")
    listOfBookModelAdapter.toJson(writer, value_.list)
    writer.name("free_book")
    listOfFreeBookModelAdapter.toJson(writer, value_.freeList)
    writer.name("activity")
    listOfActAllModelAdapter.toJson(writer, value_.acts)
    writer.name("like_book_page")
    intAdapter.toJson(writer, value_.likeBookPage)
    writer.name("other_book_page")
    intAdapter.toJson(writer, value_.otherBookPage)
    writer.name("current_class")
    listOfIntAdapter.toJson(writer, value_.currentClass)
    writer.endObject()
  }
}
