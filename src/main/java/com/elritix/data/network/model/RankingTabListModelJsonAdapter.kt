/*
 * Converts RankingTabListModel to and from a JSON object whose only known key is "list". Bit 0 of
 * a mask tracks whether that key appeared. If it did, fromJson calls the primary constructor. If
 * not, it calls the synthetic defaults constructor, found once through reflection and cached, so
 * the emptyList() default applies. toJson always writes the key, even for an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list"
    )

    /**
     * Parses the array element by element with the adapter the Moshi instance resolves for
     * RankingTabModel.
     */
    private val listOfRankingTabModelAdapter: JsonAdapter<List<RankingTabModel>> =
        moshi.adapter<List<RankingTabModel>>(
            Types.newParameterizedType(
                MutableList::class.java,
                RankingTabModel::class.java
            ), emptySet(), "list"
        )

    @Volatile
    private var constructorRef: Constructor<RankingTabListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabListModel)"

    override fun fromJson(reader: JsonReader): RankingTabListModel {
        var list: List<RankingTabModel>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "list": null value throws here; the empty default only covers an absent
                    // key.
                    list = listOfRankingTabModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with only bit 0 cleared, meaning the key was read, so list is non-null.
        if (mask0 == 0xfffffffe.toInt()) {
            val result = RankingTabListModel(
                list = list as List<RankingTabModel>
            )
            return result
        }

        // The list is missing: let the synthetic constructor fill in the default
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                RankingTabListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructorRef
        }
        // With the key absent, mask0 stays -1, so bit 0 tells the constructor to ignore the null
        // list and use the default; the last null fills the marker parameter.
        return constructorRef.newInstance(
            list,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingTabListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfRankingTabModelAdapter.toJson(writer, value.list)

        writer.endObject()
    }
}
