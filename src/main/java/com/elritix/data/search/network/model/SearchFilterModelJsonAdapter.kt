/*
 * Converts SearchFilterModel to and from JSON with Moshi. fromJson walks the object's keys and
 * hands each known key to the matching list adapter. It records in a bit mask which of the three
 * keys appeared, and that mask then chooses between the plain constructor and Kotlin's defaults
 * constructor. toJson always writes all three keys in a fixed order, using element adapters
 * obtained from the Moshi instance passed in at construction.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchFilterModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchFilterModel>? = null

    /**
     * Key order matters here: selectName returns the index into this list, and the when branches
     * in fromJson match those indexes as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_tags",
        "book_status",
        "book_filter"
    )

    private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TagItemModel::class.java
            ), emptySet(), "tags"
        )

    private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StatusItemModel::class.java
            ), emptySet(), "status"
        )

    private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SortItemModel::class.java
            ), emptySet(), "sort"
        )

    override fun fromJson(reader: JsonReader): SearchFilterModel {
        var tags: List<TagItemModel>? = null
        var status: List<StatusItemModel>? = null
        var sort: List<SortItemModel>? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when tags, status and sort are
        // read, so a bit still set afterwards means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for book_tags throws instead of falling back to the
                    // empty default; the other two keys behave the same way.
                    tags =
                        listOfTagItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tags", "book_tags", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status =
                        listOfStatusItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status", "book_status", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sort =
                        listOfSortItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sort", "book_filter", reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present: use the primary constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            SearchFilterModel(
                tags as List<TagItemModel>,
                status as List<StatusItemModel>,
                sort as List<SortItemModel>
            )
        } else {
            // For example, if only book_tags is present, mask0 = -1 and not 1 = 0xfffffffe. Bits 1
            // and 2 stay set, so status and sort take their empty-list defaults, and the trailing
            // null fills the marker parameter.
            val localConstructor: Constructor<SearchFilterModel> =
                this.constructorRef ?: SearchFilterModel::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(tags, status, sort, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchFilterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_tags")
        listOfTagItemModelAdapter.toJson(writer, value.tags)
        writer.name("book_status")
        listOfStatusItemModelAdapter.toJson(writer, value.status)
        writer.name("book_filter")
        listOfSortItemModelAdapter.toJson(writer, value.sort)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchFilterModel)"
}
