/*
 * Converts InvitationAwardModel to and from JSON, where the single property money travels under
 * the key cash. fromJson clears one mask bit when cash is read and builds the model directly if it
 * was. Otherwise it goes through a cached reflective constructor that applies the default of 0.
 * toJson always writes cash.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [InvitationAwardModel].
 */
class InvitationAwardModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationAwardModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cash"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "money"
    )

    @Volatile
    private var constructorRef: Constructor<InvitationAwardModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InvitationAwardModel)"

    override fun fromJson(reader: JsonReader): InvitationAwardModel {
        // Starts at 0 so the reflective call can unbox it into the primitive Int parameter when
        // cash is missing.
        var money: Int? = 0
        // The bit is cleared once the property has been read; a set bit falls back to the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for cash fails through Util.unexpectedNull, reported as property
                    // money at key cash; it is not replaced by 0.
                    money = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("money", "cash", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means cash was read; an object without cash, such as {}, leaves mask at -1, and the
        // constructor below substitutes 0.
        if (mask == -2) {
            return InvitationAwardModel(
                money = money as Int
            )
        }
        val localConstructor: Constructor<InvitationAwardModel> = constructorRef
            ?: InvitationAwardModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Reaching this line means mask is still -1, whose low bit tells the constructor to ignore
        // the 0 passed for money.
        return localConstructor.newInstance(money, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InvitationAwardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cash")
        intAdapter.toJson(writer, value.money)
        writer.endObject()
    }
}
