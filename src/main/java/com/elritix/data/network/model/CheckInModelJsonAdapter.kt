/*
 * Reads and writes CheckInModel with Moshi, mapping the keys premium, lottery_list and double.
 * fromJson records in a three-bit mask which keys arrived. It calls the ordinary constructor when
 * all three did, and otherwise a cached reflective constructor that applies the model's defaults.
 * toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class CheckInModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInModel>() {

    /**
     * The index order here (0 premium, 1 lottery_list, 2 double) matches the when branches and the
     * mask bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premium", "lottery_list", "double")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "premium",
    )

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(
        IntArray::class.java,
        emptySet(),
        "list",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "double"
    )

    @Volatile
    private var constructorRef: Constructor<CheckInModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInModel)"

    override fun fromJson(reader: JsonReader): CheckInModel {
        var premium: Int? = 0
        // This null only reaches the constructor when lottery_list was absent, and then bit 0x2 is
        // still set, so the empty intArrayOf() default is used instead.
        var list: IntArray? = null
        var double: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their value; a listed key holding JSON
            // null throws rather than taking its default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "premium",
                        "premium",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    list = intArrayAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "list",
                        "lottery_list",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    double = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "double",
                        "double",
                        reader,
                    )
                    mask = mask and 0x4.inv()
                }
            }
        }

        reader.endObject()

        // -8 means bits 0x1, 0x2 and 0x4 are all clear. Example: a body with only premium leaves
        // mask -2, so the reflective call keeps premium and defaults list to an empty array and
        // double to false.
        if (mask == -8) {
            return CheckInModel(
                premium = premium as Int,
                list = list as IntArray,
                double = double as Boolean
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CheckInModel> = this.constructorRef
            ?: CheckInModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                IntArray::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the three values, then the mask, whose set bits select defaults, then
        // null for the DefaultConstructorMarker.
        return localConstructor.newInstance(
            premium,
            list,
            double,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null model throws rather than writing JSON null. Keys are written in the order options
     * lists them.
     */
    override fun toJson(writer: JsonWriter, value_: CheckInModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("lottery_list")
        intArrayAdapter.toJson(writer, value_.list)
        writer.name("double")
        booleanAdapter.toJson(writer, value_.double)
        writer.endObject()
    }
}
