/*
 * Converts between ActQuickMapModel and a JSON object whose only recognized key is "list", handing
 * that key's value to a Moshi adapter for a String-keyed map of ActQuickModel. fromJson accepts
 * the key in any position, skips every other key, and throws if "list" holds an explicit JSON
 * null. toJson always writes "list", and throws if the model itself is null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class ActQuickMapModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActQuickMapModel>() {

    /**
     * selectName returns 0 for "list" and -1 for any other name; the when in fromJson relies on
     * that index.
     */
    private val options = JsonReader.Options.of("list")

    /**
     * The parameterized Map<String, ActQuickModel> type makes Moshi route each map value through
     * its ActQuickModel adapter.
     */
    private val collectionAdapter = moshi.adapter<MutableMap<String, ActQuickModel>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            ActQuickModel::class.java
        ), emptySet(), "collection"
    )

    override fun fromJson(reader: JsonReader): ActQuickMapModel {
        reader.beginObject()
        var collection: MutableMap<String, ActQuickModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "list" key overwrites the earlier map, so the last occurrence wins.
                0 -> collection = collectionAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "collection",
                    "list",
                    reader
                )
                -1 -> {
                    // Both calls are needed, because skipping only the name would leave the
                    // unknown value as the next token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a "list" entry the model's own default applies
        return if (collection != null) {
            ActQuickMapModel(
                collection = collection
            )
        } else {
            ActQuickMapModel()
        }
    }

    override fun toJson(writer: JsonWriter, value: ActQuickMapModel?) {
        if (value == null) {
            // Callers that need to write null must wrap the adapter with nullSafe(), which handles
            // null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        collectionAdapter.toJson(writer, value.collection as MutableMap<String, ActQuickModel>)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickMapModel)"
}
