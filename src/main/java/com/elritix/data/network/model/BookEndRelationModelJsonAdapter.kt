/*
 * Converts BookEndRelationModel to and from a JSON object whose relation_book_id and deep_link
 * keys are both non-null strings, handled by one shared String adapter. fromJson records which
 * keys were present in a bit mask. It then builds the model directly, or, when a key is missing,
 * through a default-arguments constructor found by reflection and cached in a volatile field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookEndRelationModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookEndRelationModel>() {
    /**
     * Each key's index here is what selectName returns, and that index picks both the when branch
     * and the mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relation_book_id", "deep_link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relationBookId")

    @Volatile
    private var constructorRef: Constructor<BookEndRelationModel>? = null

    override fun fromJson(reader: JsonReader): BookEndRelationModel {
        reader.beginObject()
        var relationBookId: String? = null
        var deepLink: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    relationBookId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relationBookId", "relation_book_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    deepLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this path runs only when both keys appeared,
        // which is what makes the String casts hold.
        if (mask == -4) {
            return BookEndRelationModel(
                relationBookId = relationBookId as String,
                deepLink = deepLink as String
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor = constructorRef
            ?: BookEndRelationModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bits still set tell the constructor which parameters take defaults. With only deep_link
        // present, mask is -3, so relationBookId takes its default and the null passed for it is
        // not used.
        return localConstructor.newInstance(relationBookId, deepLink, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BookEndRelationModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("relation_book_id")
        stringAdapter.toJson(writer, value.relationBookId)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookEndRelationModel)"
}
