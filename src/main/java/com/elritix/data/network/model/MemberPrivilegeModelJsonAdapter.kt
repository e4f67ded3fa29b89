/*
 * Maps MemberPrivilegeModel to and from a JSON object with desc and icon keys. fromJson reads both
 * strings and tracks in a two-bit mask which ones were present. It then calls either the primary
 * constructor or the cached Kotlin default-argument constructor, which fills in the absent ones.
 * toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MemberPrivilegeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberPrivilegeModel>() {

    /**
     * selectName gives 0 for desc and 1 for icon, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "desc",
            "icon"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MemberPrivilegeModel>? =
        null

    /**
     * A duplicate key keeps the last value read, and a JSON null for either key throws.
     */
    override fun fromJson(reader: JsonReader): MemberPrivilegeModel {
        var desc = ""
        var icon = ""
        // Bit 0 is desc and bit 1 is icon. Both clear gives 0xfffffffc, the value checked before
        // calling the primary constructor directly.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("desc", "desc", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("icon", "icon", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field with a default was read, so the primary constructor can be used
        if (mask == 0xfffffffc.toInt()) {
            return MemberPrivilegeModel(
                desc,
                icon
            )
        }
        // Otherwise the synthetic constructor fills in defaults for the unset mask bits
        var constructor: Constructor<MemberPrivilegeModel>? =
            constructorRef
        // With only icon in the body the mask is 0xfffffffe, so this reflective path fills desc
        // with its default. The lookup runs once and is cached in constructorRef.
        if (constructor == null) {
            constructor = MemberPrivilegeModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            desc,
            icon,
            mask,
            null
        )
    }

    /**
     * Rejects a null model, and otherwise always writes both keys.
     */
    override fun toJson(writer: JsonWriter, value: MemberPrivilegeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberPrivilegeModel)"
    }
}
