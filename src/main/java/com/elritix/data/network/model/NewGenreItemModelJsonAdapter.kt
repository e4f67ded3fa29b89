/*
 * Converts NewGenreItemModel to and from a four-key JSON object. One Int adapter serves group_id
 * and sort, and one String adapter serves group_img and group_name. fromJson clears one mask bit
 * per recognised key and uses the direct constructor only when all four arrived; otherwise the
 * cached reflective defaults constructor applies the class defaults selected by the mask.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class NewGenreItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "group_img", "group_name", "sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "groupId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "groupImg"
    )

    @Volatile
    private var constructorRef: Constructor<NewGenreItemModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreItemModel {
        // groupId and sort start at 0 so the reflective call never passes null into a primitive
        // int parameter; when their bit stays set the constructor replaces them with the class
        // default.
        var groupId: Int? = 0
        var groupImg: String? = null
        var groupName: String? = null
        var sort: Int? = 0
        // Bits 0 to 3 follow the order of options: group_id, group_img, group_name, sort.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key with a JSON null throws instead of using the default, and a duplicate
                    // key keeps the last value.
                    groupId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "groupId", "group_id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    groupImg = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "groupImg", "group_img", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "groupName", "group_name", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    sort = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "sort", "sort", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives 0xfffffff0. Example: an object with only group_name gives
        // 0xfffffffb, so groupId, groupImg and sort take 0, empty text and 0.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NewGenreItemModel(
                groupId = groupId!!,
                groupImg = groupImg as String,
                groupName = groupName as String,
                sort = sort!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                        NewGenreItemModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
            // Argument order must stay in step with the types passed to getDeclaredConstructor and
            // with the data class's parameter order, followed by the mask and a null marker.
            localConstructor.newInstance(
                groupId,
                groupImg,
                groupName,
                sort,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, even for default values.
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("group_img")
        stringAdapter.toJson(writer, value_.groupImg)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreItemModel)"
}
