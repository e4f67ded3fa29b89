/*
 * Reads and writes MotionMenuModel as a JSON object with eight snake_case keys, sharing one String
 * and one Int delegate adapter across all fields. fromJson walks the object once, storing each
 * known value in a local and clearing that field's bit in a mask. It then picks how to build the
 * object: the plain constructor when every key was present, otherwise Kotlin's defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes all eight keys in a
 * fixed order and rejects a null value, so nullable uses need nullSafe().
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class MotionMenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MotionMenuModel>() {

    /**
     * Name order is the index selectName returns, so index 0 is deep_link and 7 is show_color;
     * reordering this list requires renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deep_link", "icon", "id", "title", "position",
        "show_type", "show_value", "show_color"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deepLink"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<MotionMenuModel>? = null

    override fun fromJson(reader: JsonReader): MotionMenuModel {
        var deepLink: String? = null
        var icon: String? = null
        // Int locals start at 0 rather than null because the reflective constructor takes
        // primitive ints, and newInstance cannot pass null to a primitive parameter; the value is
        // ignored when its mask bit stays set.
        var id: Int? = 0
        var title: String? = null
        var position: String? = null
        var showType: Int? = 0
        var showValue: String? = null
        var showColor: String? = null
        // All 32 bits start set; each parsed key clears bit n for option n, so a bit still set
        // means that key was absent and its default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null throws instead of falling back to the
                    // default; a repeated key overwrites the earlier value.
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "deepLink", "deep_link", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "icon", "icon", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    position = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "position", "position", reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    showType = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "showType", "show_type", reader
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    showValue = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "showValue", "show_value", reader
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    showColor = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "showColor", "show_color", reader
                    )
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // With all eight low bits cleared the mask equals 0xffffff00. Example: if only id and
        // title arrive, mask is 0xfffffff3, so bits 0, 1, 4, 5, 6 and 7 tell the defaults
        // constructor which parameters to fill.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MotionMenuModel(
                deepLink = deepLink as String,
                icon = icon as String,
                id = id!!,
                title = title as String,
                position = position as String,
                showType = showType!!,
                showValue = showValue as String,
                showColor = showColor as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    MotionMenuModel::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // adding or reordering a MotionMenuModel parameter needs matching changes here and in
            // the getDeclaredConstructor types.
            localConstructor.newInstance(
                deepLink,
                icon,
                id,
                title,
                position,
                showType,
                showValue,
                showColor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MotionMenuModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones that still hold a default, so output carries
        // all eight keys.
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("show_type")
        intAdapter.toJson(writer, value_.showType)
        writer.name("show_value")
        stringAdapter.toJson(writer, value_.showValue)
        writer.name("show_color")
        stringAdapter.toJson(writer, value_.showColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MotionMenuModel)"
}
