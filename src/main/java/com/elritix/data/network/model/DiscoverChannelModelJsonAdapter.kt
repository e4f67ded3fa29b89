/*
 * Converts between JSON objects and DiscoverChannelModel, mapping the keys channel_id and name
 * onto channelId and name. fromJson matches each key against the options table and reads its value
 * with the one shared string adapter, while toJson writes both keys back in that same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoverChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverChannelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id",
        "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelId")

    override fun fromJson(reader: JsonReader): DiscoverChannelModel {
        reader.beginObject()
        var channelId: String? = ""
        var name: String? = ""
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for channel_id, 1 for name) or -1 for
            // any other key; e.g. {"channel_id":"a","x":1} yields channelId "a", skips x and
            // leaves name at "".
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than being stored, whereas an absent
                // key keeps the empty default.
                0 -> channelId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channelId", "channel_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscoverChannelModel(
            channelId = channelId ?: "",
            name = name ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoverChannelModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelModel)"
}
