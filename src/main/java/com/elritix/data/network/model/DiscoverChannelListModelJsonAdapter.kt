/*
 * Converts DiscoverChannelListModel to and from a JSON object whose single key, list, holds an
 * array of DiscoverChannelModel. The array is read and written through a List adapter obtained
 * from moshi. fromJson uses one mask bit to track whether list appeared. It then picks either the
 * primary constructor or the cached reflected defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import je.JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
import je.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor

class DiscoverChannelListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverChannelListModel>() {
    private val options: Options = Options.of(
        "list",
    )

    private val listOfDiscoverChannelModelAdapter: JsonAdapter<List<DiscoverChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiscoverChannelModel::class.java),
            emptySet(),
            "list",
        )

    @Volatile
    private var constructorRef: Constructor<DiscoverChannelListModel>? = null

    override fun fromJson(reader: JsonReader): DiscoverChannelListModel {
        var mask = -1
        // Stays null when the key is absent; the defaults constructor then substitutes emptyList()
        // because bit 0 is still set.
        var list: List<DiscoverChannelModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Any other key, including a misspelling of list, is skipped by the branch
                    // above; a null value here throws.
                    list = listOfDiscoverChannelModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("list", "list", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE is -1 with bit 0 cleared, the case where list was read. An object such as {}
        // leaves mask at -1 and goes to the defaults constructor.
        if (mask == 0xFFFFFFFE.toInt()) {
            // All required parameters have some value, to avoid the constructor call with default mask
            // create instance directly
            return DiscoverChannelListModel(
                list as List<DiscoverChannelModel>
            )
        } else {
            // Either an optional parameter is absent or a required parameter has a default value -> use
            // constructor with default parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscoverChannelListModel> =
                constructorRef ?: DiscoverChannelListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                list,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscoverChannelListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        // The list is always written, so an empty list appears as an empty array.
        listOfDiscoverChannelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelListModel)"
}
