/*
 * Generic Moshi adapter for BenefitsCardListModel<T>; it must be built with exactly one type
 * argument, which sets the element type of all three lists. A single list adapter handles the
 * not_used, used and not_expire keys for both reading and writing. fromJson records in a bit mask
 * which keys were present. It calls the constructor directly when all keys were present; otherwise
 * it calls a cached reflective constructor that substitutes the declared empty-list defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BenefitsCardListModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BenefitsCardListModel<T>>() {
  /**
   * This block runs before the list adapter below is initialized, so types[0] is read only after
   * the single-type check has passed; on a mismatch an IllegalArgumentException reports how many
   * types were received.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
            .append(types.size)
      }
    }
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BenefitsCardListModel").append(')')
      }

  private val options: JsonReader.Options = JsonReader.Options.of("not_used", "used", "not_expire")

  /**
   * The adapter is parameterized as a List of types[0]; the name given here is unUseList, though
   * the same adapter is used for all three keys.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T?>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
      emptySet(), "unUseList")

  @Volatile
  private var constructorRef: Constructor<BenefitsCardListModel<T>>? = null

  public override fun fromJson(reader: JsonReader): BenefitsCardListModel<T> {
    var unUseList: List<T?>? = null
    var usedList: List<T?>? = null
    var loseList: List<T?>? = null
    // Bits 0, 1 and 2 stand for not_used, used and not_expire; a repeated key overwrites the
    // earlier list, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unUseList was declared non-null, so fail
          unUseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unUseList",
              "not_used", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          // usedList was declared non-null, so fail
          usedList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedList",
              "used", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          // loseList was declared non-null, so fail
          loseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loseList",
              "not_expire", reader)
          mask0 = mask0 and (4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == (-8)) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      BenefitsCardListModel<T>(
        unUseList = unUseList as List<T>,
        usedList = usedList as List<T>,
        loseList = loseList as List<T>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<BenefitsCardListModel<T>> = this.constructorRef ?:
          (BenefitsCardListModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<BenefitsCardListModel<T>>).also {
          this.constructorRef = it }
      localConstructor.newInstance(
      unUseList,
      usedList,
      loseList,
      mask0,
      null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BenefitsCardListModel<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("not_used")
    listOfTNullableAnyAdapter.toJson(writer, value_.unUseList)

    writer.name("used")
    listOfTNullableAnyAdapter.toJson(writer, value_.usedList)

    writer.name("not_expire")
    listOfTNullableAnyAdapter.toJson(writer, value_.loseList)

    writer.endObject()
  }
}
