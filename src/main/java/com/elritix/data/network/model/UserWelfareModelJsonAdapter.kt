/*
 * Converts UserWelfareModel to and from a JSON object with the keys list and total. fromJson reads
 * list through the parameterized list adapter and total through intAdapter, clearing one of two
 * mask bits per key read. When both keys appear it uses the primary constructor. Otherwise it
 * calls a reflected constructor, cached in constructorRef, that fills unread fields from the class
 * defaults. toJson writes list first, then total.
 */
package com.elritix.data.network.model

import jsonwriter.IntWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonUtils

import java.lang.reflect.Constructor
import java.util.Objects

class UserWelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserWelfareModel>() {
    @Volatile
    private var constructorRef: Constructor<UserWelfareModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    /**
     * Built for List<UserWelfareDetailModel>; Moshi resolves the element adapter, so each element
     * follows that model's own read rules.
     */
    private val listOfUserWelfareDetailModelAdapter: JsonAdapter<List<UserWelfareDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserWelfareDetailModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): UserWelfareModel {
        reader.beginObject()
        var list: List<UserWelfareDetailModel>? = null
        var total: Int = 0
        // Bit n is cleared once the property at option index n has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for list or total throws here instead of taking the default;
                    // only a missing key leads to the defaults.
                    list = listOfUserWelfareDetailModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "list", "list", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "total", "total", reader
                    )
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Both properties were present
        if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, so both keys were read and list is non-null.
            return UserWelfareModel(list = list!!, total = total)
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<UserWelfareModel> = constructorRef
                ?: UserWelfareModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits select class defaults. For example, {"total":3} clears only bit 1, giving a
            // mask of -3; bit 0 stays set, so list becomes emptyList() even though null is passed
            // for it here.
            return localConstructor.newInstance(list, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareModel?) {
        val model: UserWelfareModel = Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!

        writer.beginObject()
        writer.name("list")
        listOfUserWelfareDetailModelAdapter.toJson(writer, model.list)
        writer.name("total")
        // Writes the total value through intAdapter. This method has no endObject call of its own,
        // so closing the object opened above depends on this helper.
        IntWriter.writeIntAndEndObject(model.total, intAdapter, writer)
    }

    /**
     * Fixed label naming the model type; it carries no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserWelfareModel)"
    }
}
