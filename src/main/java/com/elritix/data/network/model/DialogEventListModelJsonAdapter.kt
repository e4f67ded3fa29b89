/*
 * Converts JSON to and from DialogEventListModel. A list adapter, resolved from the element type,
 * handles the nested events. fromJson marks present keys in a bit mask. With both keys present it
 * calls the constructor directly; otherwise it uses the cached defaults constructor, so a missing
 * name becomes "" and a missing eventList becomes an empty list. toJson writes both keys every
 * time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils
import java.lang.reflect.Constructor

class DialogEventListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DialogEventListModel>() {
    @Volatile
    private var constructorRef: Constructor<DialogEventListModel>? = null

    /**
     * Index 0 (name) maps to mask bit 0 and index 1 (eventList) to bit 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "eventList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * Built from the parameterized type List<DialogEventModel>, so Moshi picks the adapter for
     * DialogEventModel to parse each element.
     */
    private val listOfDialogEventModelAdapter: JsonAdapter<List<DialogEventModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, DialogEventModel::class.java
            ), emptySet(),
            "eventList"
        )

    override fun fromJson(reader: JsonReader): DialogEventListModel {
        var name: String? = null
        var eventList: List<DialogEventModel>? = null
        // Each property read clears its bit; any bit still set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // An explicit "eventList": null throws rather than falling back to the
                    // empty-list default.
                    eventList =
                        listOfDialogEventModelAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "eventList",
                                "eventList",
                                reader
                            )
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared. Example: {"name":"a"} leaves mask
        // 0xFFFFFFFE, so the defaults constructor fills eventList with emptyList().
        if (mask == 0xFFFFFFFC.toInt()) {
            return DialogEventListModel(
                name = name as String,
                eventList = eventList as List<DialogEventModel>
            )
        } else {
            // The lookup signature (String, List, Int mask, marker) must match the synthetic
            // defaults constructor; adding a property to the data class changes it.
            val localConstructor: Constructor<DialogEventListModel> =
                this.constructorRef ?: DialogEventListModel::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Null values for absent keys are replaced by the defaults that the mask selects; the
            // last null fills the marker slot.
            return localConstructor.newInstance(
                name,
                eventList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogEventListModel?) {
        // A null value throws; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("eventList")
        listOfDialogEventModelAdapter.toJson(writer, value.eventList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventListModel)"
}
