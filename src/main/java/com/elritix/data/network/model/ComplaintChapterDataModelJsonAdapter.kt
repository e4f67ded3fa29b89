/*
 * Maps ComplaintChapterDataModel to and from a JSON object with keys number, is_shield and status;
 * the first two are integers and the last is a boolean. fromJson clears bit n of a mask when it
 * reads the key at options index n. If all three keys were present it uses the primary
 * constructor; otherwise it uses a cached reflected defaults constructor given that mask. toJson
 * writes the three keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplaintChapterDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComplaintChapterDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number", "is_shield", "status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "number")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterDataModel>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterDataModel)"

    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        var number: Int? = 0
        var mask00 = -1
        // Decoded from is_shield into shield, and both names appear in the unexpectedNull message.
        var shield: Int? = 0
        var status: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, and unknown keys come back as -1 and
            // are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> {
                    number = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                    mask00 = mask00 and 1.inv()
                }
                1 -> {
                    shield = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shield", "is_shield", reader)
                    mask00 = mask00 and 2.inv()
                }
                2 -> {
                    status = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask00 = mask00 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Clearing all three bits gives 0xFFFFFFF8. If only number and status arrive, bit 1 stays
        // set, the mask is 0xFFFFFFFA, and shield gets its default through the reflective branch.
        reader.endObject()
        // Every defaulted property was read: call the primary constructor directly.
        return if (mask00 == 0xFFFFFFF8.toInt()) {
            ComplaintChapterDataModel(number!!, shield!!, status!!)
        }
        else {
            // The lookup uses the three property types plus the int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER; it runs once and the result is kept in
            // constructorRef.
            val localConstructor: Constructor<ComplaintChapterDataModel> =
                this.constructorRef ?: ComplaintChapterDataModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The placeholders 0 and false reach the constructor only for keys whose bit is still
            // set, and there they are replaced by defaults.
            localConstructor.newInstance(
                number,
                shield,
                status,
                mask00,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplaintChapterDataModel?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("number")
        intAdapter.toJson(writer, value_.number)
        name("is_shield")
        intAdapter.toJson(writer, value_.shield)
        name("status")
        booleanAdapter.toJson(writer, value_.status)
        endObject()
    }
}
