/*
 * Converts a FollowedAuthorsModel to and from a JSON object with one "list" key. fromJson records
 * in a bitmask whether that key appeared, then uses either the plain constructor or a cached,
 * reflectively found constructor that fills in defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

class FollowedAuthorsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowedAuthorsModel>() {

    /**
     * Cached on first need so the reflective lookup runs once; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FollowedAuthorsModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfAuthorModelAdapter: JsonAdapter<List<AuthorModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AuthorModel::class.java),
            emptySet(), "list"
        )

    override fun toString(): String = "GeneratedJsonAdapter(FollowedAuthorsModel)"

    override fun fromJson(reader: JsonReader): FollowedAuthorsModel {
        reader.beginObject()
        var list: List<AuthorModel>? = null
        // All bits set means every property is still absent; bit 0 is cleared when "list" is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfAuthorModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("list", "list", reader)
                    // Example: -1 and ~1 gives -2.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means "list" was read, so list is non-null and the cast cannot fail.
        if (mask == -2) {
            return FollowedAuthorsModel(
                list = list as List<AuthorModel>
            )
        }
        // A property was absent: the synthetic constructor fills in its default.
        val localConstructor: Constructor<FollowedAuthorsModel> = this.constructorRef
            ?: FollowedAuthorsModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // When the key was absent, list is null and mask is still -1, which tells the constructor
        // to supply the default for list; the final null fills the marker parameter.
        return localConstructor.newInstance(list, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: FollowedAuthorsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAuthorModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
