/*
 * Converts between JSON objects and SearchBookModel with Moshi, mapping the snake_case keys in
 * options to the model's fifteen constructor parameters. fromJson accepts keys in any order and
 * reads each one through a shared adapter for its type. It records which keys it saw in a bitmask.
 * If every key arrived, it calls the primary constructor directly. Otherwise it calls a reflective
 * default-argument constructor that is looked up once and cached. toJson writes all fifteen keys
 * back in the fixed options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

public class SearchBookModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchBookModel>() {
  /**
   * Holds the constructor that takes the fifteen values plus an Int mask and a marker; volatile so
   * a stored lookup is seen by other threads, though concurrent first calls may each perform the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchBookModel>? = null

  /**
   * Each name's position is the index selectName returns, the when branch that handles it and its
   * bit in _mask (book_id bit 1 up to total_pv bit 16384), so all three must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "book_name",
      "author_name", "book_label", "book_intro", "book_words", "book_status", "book_tags", "book_addon_icon",
      "class_name", "subclass_name", "book_cover", "book_score", "total_pv")

  /**
   * One Int adapter serves book_id, section_id, book_words and book_status; the name argument only
   * labels Moshi's lookup errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all nine string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Nullable because book_cover is the one key whose JSON null is accepted rather than rejected.
   */
  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "bookScore")

  /**
   * Expects the reader at the start of an object; missing keys are allowed, but an explicit null
   * for any key except book_cover throws via JsonUtils.unexpectedNull, naming the property and the
   * JSON key.
   */
  public override fun fromJson(reader: JsonReader): SearchBookModel {
  	   reader.beginObject()
      // Number slots start at 0 rather than null because they fill primitive parameters on the
      // reflective path, where a null argument would make newInstance throw; with the bit still
      // set, the declared default replaces this 0.
      var book_id:Int? = 0
      var section_id:Int? = 0
      var book_name:String? = null
      var author_name:String? = null
      var book_label:String? = null
      var book_intro:String? = null
      var book_words:Int? = 0
      var book_status:Int? = 0
      var book_tags:String? = null
      var book_addon_icon:String? = null
      var class_name:String? = null
      var subclass_name:String? = null
      // Stays null either when the key is missing, with bit 4096 still set, or when JSON holds
      // null, with the bit cleared.
      var book_cover:com.elritix.common.network.model.ImageModel? = null
      var book_score:Float? = 0.0f
      var total_pv:String? = null
      // Each property read clears its bit; unset bits tell the default constructor which defaults to apply.
      var _mask = -1
      // A repeated key overwrites the earlier value; clearing its bit again changes nothing.
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            book_id = intAdapter.fromJson(reader)
            if (book_id == null) throw JsonUtils.unexpectedNull("id","book_id",reader)
            // Example: -1 and ~1 gives -2, marking book_id as supplied.
            _mask = _mask and 1.inv()
          }
          1 -> {
            section_id = intAdapter.fromJson(reader)
            if (section_id == null) throw JsonUtils.unexpectedNull("sectionId","section_id",reader)
            _mask = _mask and 2.inv()
          }
          2 -> {
            book_name = stringAdapter.fromJson(reader)
            if (book_name == null) throw JsonUtils.unexpectedNull("name","book_name",reader)
            _mask = _mask and 4.inv()
          }
          3 -> {
            author_name = stringAdapter.fromJson(reader)
            if (author_name == null) throw JsonUtils.unexpectedNull("authorName","author_name",reader)
            _mask = _mask and 8.inv()
          }
          4 -> {
            book_label = stringAdapter.fromJson(reader)
            if (book_label == null) throw JsonUtils.unexpectedNull("label","book_label",reader)
            _mask = _mask and 16.inv()
          }
          5 -> {
            book_intro = stringAdapter.fromJson(reader)
            if (book_intro == null) throw JsonUtils.unexpectedNull("intro","book_intro",reader)
            _mask = _mask and 32.inv()
          }
          6 -> {
            book_words = intAdapter.fromJson(reader)
            if (book_words == null) throw JsonUtils.unexpectedNull("wordCount","book_words",reader)
            _mask = _mask and 64.inv()
          }
          7 -> {
            book_status =intAdapter.fromJson(reader)
            if (book_status == null) throw JsonUtils.unexpectedNull("status","book_status",reader)
            _mask = _mask and 128.inv()
          }
          8 -> {
            book_tags =stringAdapter.fromJson(reader)
            if (book_tags == null) throw JsonUtils.unexpectedNull("tags","book_tags",reader)
            _mask = _mask and 256.inv()
          }
          9 -> {
            book_addon_icon = stringAdapter.fromJson(reader)
            if (book_addon_icon == null) throw JsonUtils.unexpectedNull("bookTag","book_addon_icon",reader)
            _mask = _mask and 512.inv()
          }
          10 -> {
            class_name =stringAdapter.fromJson(reader)
            if (class_name == null) throw JsonUtils.unexpectedNull("className","class_name",reader)
            _mask = _mask and 1024.inv()
          }
          11 -> {
            subclass_name = stringAdapter.fromJson(reader)
            if (subclass_name == null) throw JsonUtils.unexpectedNull("subclassName","subclass_name",reader)
            _mask = _mask and 2048.inv()
          }
          12 -> {
            book_cover =nullableImageModelAdapter.fromJson(reader)
            // Cleared even for a null value, so an explicit null cover replaces the constructor
            // default.
            _mask = _mask and 4096.inv()
          }
          13 -> {
            book_score =floatAdapter.fromJson(reader)
            if (book_score == null) throw JsonUtils.unexpectedNull("bookScore","book_score",reader)
            _mask = _mask and 8192.inv()
          }
          14 -> {
            total_pv = stringAdapter.fromJson(reader)
            if (total_pv == null) throw JsonUtils.unexpectedNull("totalPv","total_pv",reader)
            _mask = _mask and 16384.inv()
          }
          -1 -> {
            // Discards both the unknown name and its whole value so the loop resumes at the next
            // key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // All fifteen properties were read, so no defaults are needed.
      return if(_mask==-32768)SearchBookModel(book_id as Int,section_id as Int,book_name as String,author_name as String,book_label as String,book_intro as String,book_words as Int,book_status as Int,book_tags as String,book_addon_icon as String,class_name as String,subclass_name as String,book_cover,book_score as Float,total_pv as String)
      else{
   (this.constructorRef ?: SearchBookModel::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        com.elritix.common.network.model.ImageModel::class.java,
        Float::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
          ).apply {
            // Later partial objects reuse this constructor. Example: with only book_id and
            // book_name present, _mask is -6, so the thirteen other properties take their
            // defaults.
            this@SearchBookModelJsonAdapter.constructorRef = this
          })
          .newInstance(book_id,section_id,book_name,author_name,book_label,book_intro,book_words,book_status,book_tags,book_addon_icon,class_name,subclass_name,book_cover,book_score,total_pv, _mask, null)
        }
  }

  /**
   * Writes every key, passing a possibly null cover to the nullable adapter; a null model throws
   * NullPointerException.
   */
  public override fun toJson(writer: JsonWriter, value: SearchBookModel?): Unit {
  if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
   
      writer.beginObject()
      writer.name("book_id")
      intAdapter.toJson(writer, value.bookId)
      writer.name("section_id")
      intAdapter.toJson(writer, value.sectionId)
      writer.name("book_name")
      stringAdapter.toJson(writer, value.name)
      writer.name("author_name")
      stringAdapter.toJson(writer, value.authorName)
      writer.name("book_label")
      stringAdapter.toJson(writer, value.label)
      writer.name("book_intro")
      stringAdapter.toJson(writer, value.intro)
      writer.name("book_words")
      intAdapter.toJson(writer, value.bookWords)
      writer.name("book_status")
      intAdapter.toJson(writer, value.bookStatus)
      writer.name("book_tags")
      stringAdapter.toJson(writer, value.tags)
      writer.name("book_addon_icon")
      stringAdapter.toJson(writer, value.bookTag)
      writer.name("class_name")
      stringAdapter.toJson(writer, value.className)
      writer.name("subclass_name")
      stringAdapter.toJson(writer, value.subclassName)
      writer.name("book_cover")
      nullableImageModelAdapter.toJson(writer, value.bookCover)
      writer.name("book_score")
      floatAdapter.toJson(writer, value.bookScore)
      writer.name("total_pv")
      stringAdapter.toJson(writer, value.totalPv)
      writer.endObject()
    }
  /**
   * 49 is only the builder's initial capacity; the result is
   * "GeneratedJsonAdapter(SearchBookModel)".
   */
  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("SearchBookModel").append(')') }
}
