/*
 * Converts between BookSubscriptionModel and a JSON object with thirteen snake_case keys,
 * resolving one Moshi sub-adapter per value type and sharing it across fields of that type.
 * fromJson reads the object once, storing each recognised value in a local and clearing that
 * field's bit in an int mask. Once the object closes, the mask decides whether the plain
 * constructor or a cached reflective defaults constructor builds the result. toJson writes every
 * property back under the same keys. A JSON null for any known key fails the read.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookSubscriptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSubscriptionModel>() {
  /**
   * selectName returns the index of a matched key in this list, and that index is the branch
   * number in fromJson's when and picks its mask bit, so inserting or reordering a key shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chapter_ids", "free_limit_time",
      "discount_time", "discount_relief", "whole_subscribe", "book_vip", "discount",
      "whole_original_price", "whole_price", "user_vip_expiry", "coin", "premium",
      "dedicated_premium")

  /**
   * Each sub-adapter is resolved once, when this adapter is built, and the string and int adapters
   * are reused for several fields; the trailing string only names the field in lookup errors.
   */
  private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
      emptySet(), "chapterIds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "freeLimitTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discountRelief")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "wholeSubscrpition")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookVip")

  @Volatile
  private var constructorRef: Constructor<BookSubscriptionModel>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BookSubscriptionModel").append(')') }

  public override fun fromJson(reader: JsonReader): BookSubscriptionModel {
    var chapterIds: IntArray? = null
    // Primitive-typed fields start at zero or false rather than null so that, when their key is
    // absent, the reflective call still gets a non-null box for each primitive parameter; the
    // constructor ignores it because that field's bit stays set.
    var freeLimitTime: Long? = 0L
    var discountTime: Long? = 0L
    var discountRelief: String? = null
    var wholeSubscrpition: Boolean? = false
    var bookVip: Int? = 0
    var discount: String? = null
    var wholeOriginalPrice: String? = null
    var realPrice: String? = null
    var vipExpiry: Int? = 0
    var coin: Int? = 0
    var premium: Int? = 0
    var dedicatedPremium: Int? = 0
    // Starts with all bits set; bit n (0 to 12) is cleared only once key n is read with a non-null
    // value, and a bit still set makes the defaults constructor use that parameter's declared
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are accepted: a later occurrence overwrites the earlier local, and its bit
      // is already clear.
      when (reader.selectName(options)) {
        0 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          chapterIds = intArrayAdapter.fromJson(reader)
          if (chapterIds == null) {
            throw Util.unexpectedNull("chapterIds", "chapter_ids", reader)
          } else {
            mask0 = mask0 and 0x1.inv()
          }
        }
        1 -> {
          freeLimitTime = longAdapter.fromJson(reader)
          if (freeLimitTime == null) {
            throw Util.unexpectedNull("freeLimitTime", "free_limit_time", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          discountTime = longAdapter.fromJson(reader)
          if (discountTime == null) {
            throw Util.unexpectedNull("discountTime", "discount_time", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          discountRelief = stringAdapter.fromJson(reader)
          if (discountRelief == null) {
            throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
          } else {
            mask0 = mask0 and 0x8.inv()
          }
        }
        4 -> {
          wholeSubscrpition = booleanAdapter.fromJson(reader)
          if (wholeSubscrpition == null) {
            throw Util.unexpectedNull("wholeSubscrpition", "whole_subscribe", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          bookVip = intAdapter.fromJson(reader)
          if (bookVip == null) {
            throw Util.unexpectedNull("bookVip", "book_vip", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          discount = stringAdapter.fromJson(reader)
          if (discount == null) {
            throw Util.unexpectedNull("discount", "discount", reader)
          } else {
            mask0 = mask0 and 0x40.inv()
          }
        }
        7 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          wholeOriginalPrice = stringAdapter.fromJson(reader)
          if (wholeOriginalPrice == null) {
            // The error cites the model property originalPrice together with the JSON key, not the
            // local's name.
            throw Util.unexpectedNull("originalPrice", "whole_original_price", reader)
          } else {
            mask0 = mask0 and 0x80.inv()
          }
        }
        8 -> {
          // JsonAdapter.fromJson(JsonReader) is nullable whereas reading a null value is
          // disallowed on non-null properties. Throw only if we are sure that it is disallowed.
          realPrice = stringAdapter.fromJson(reader)
          if (realPrice == null) {
            throw Util.unexpectedNull("realPrice", "whole_price", reader)
          } else {
            mask0 = mask0 and 0x100.inv()
          }
        }
        9 -> {
          vipExpiry = intAdapter.fromJson(reader)
          if (vipExpiry == null) {
            throw Util.unexpectedNull("vipExpiry", "user_vip_expiry", reader)
          }
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          coin = intAdapter.fromJson(reader)
          if (coin == null) {
            throw Util.unexpectedNull("coin", "coin", reader)
          }
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          premium = intAdapter.fromJson(reader)
          if (premium == null) {
            throw Util.unexpectedNull("premium", "premium", reader)
          }
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          dedicatedPremium = intAdapter.fromJson(reader)
          if (dedicatedPremium == null) {
            throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
          }
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The mask is only complete once the closing brace is consumed, so the choice of constructor
    // must come after this.
    reader.endObject()
    // 0xffffe000 is -1 with the low 13 bits cleared, so this path runs only when all thirteen keys
    // were read, which makes every !! below hold. Example: a body lacking only "coin" leaves mask0
    // at 0xffffe400 (bit 0x400 set), sending control to the reflective path where coin takes its
    // default.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with reflection-compatible Kotlin names are present

      @Suppress("UNCHECKED_CAST")
      return BookSubscriptionModel(
        chapterIds = chapterIds!!,
        freeLimitTime = freeLimitTime!!,
        discountTime = discountTime!!,
        discountRelief = discountRelief!!,
        wholeSubscrpition = wholeSubscrpition!!,
        bookVip = bookVip!!,
        discount = discount!!,
        originalPrice = wholeOriginalPrice!!,
        realPrice = realPrice!!,
        vipExpiry = vipExpiry!!,
        coin = coin!!,
        premium = premium!!,
        dedicatedPremium = dedicatedPremium!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for any absent parameters
      val localConstructor: Constructor<BookSubscriptionModel> = this.constructorRef ?:
          BookSubscriptionModel::class.java.getDeclaredConstructor(IntArray::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Arguments follow the constructor's parameter order, then the mask at index 13 and null for
      // the marker parameter at index 14.
      return localConstructor.newInstance(
          chapterIds,           // 0
          freeLimitTime,        // 1
          discountTime,         // 2
          discountRelief,       // 3
          wholeSubscrpition,    // 4
          bookVip,              // 5
          discount,             // 6
          wholeOriginalPrice,   // 7
          realPrice,            // 8
          vipExpiry,            // 9
          coin,                 // 10
          premium,              // 11
          dedicatedPremium,     // 12
          mask0,                // 13
          null                  // 14
      )
    }
  }

  /**
   * Writes all thirteen keys every time in the same order as options; a null model throws, so
   * nullable values need the nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: BookSubscriptionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapter_ids")
    intArrayAdapter.toJson(writer, value_.chapterIds)
    writer.name("free_limit_time")
    longAdapter.toJson(writer, value_.freeLimitTime)
    writer.name("discount_time")
    longAdapter.toJson(writer, value_.discountTime)
    writer.name("discount_relief")
    stringAdapter.toJson(writer, value_.discountRelief)
    writer.name("whole_subscribe")
    booleanAdapter.toJson(writer, value_.wholeSubscrpition)
    writer.name("book_vip")
    intAdapter.toJson(writer, value_.bookVip)
    writer.name("discount")
    stringAdapter.toJson(writer, value_.discount)
    writer.name("whole_original_price")
    stringAdapter.toJson(writer, value_.originalPrice)
    writer.name("whole_price")
    stringAdapter.toJson(writer, value_.realPrice)
    writer.name("user_vip_expiry")
    intAdapter.toJson(writer, value_.vipExpiry)
    writer.name("coin")
    intAdapter.toJson(writer, value_.coin)
    writer.name("premium")
    intAdapter.toJson(writer, value_.premium)
    writer.name("dedicated_premium")
    intAdapter.toJson(writer, value_.dedicatedPremium)
    writer.endObject()
  }
}
