/*
 * Converts SelectedRecommendModel to and from a JSON object with the keys "type", "name", "books"
 * and "recs", where "recs" feeds the recommends property. fromJson walks the object once and hands
 * each known key to its value adapter. For each key read, it clears one bit of a local mask. At
 * the end, the mask decides between calling the plain constructor and reflectively calling the
 * Kotlin default-arguments constructor, whose Constructor is cached in constructorRef across
 * calls. toJson writes all four keys in a fixed order using the same value adapters, which are
 * built once from the given Moshi instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SelectedRecommendModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedRecommendModel>() {
    @Volatile
    private var constructorRef: Constructor<SelectedRecommendModel>? = null

    /**
     * Option indexes 0 to 3 match the when branches in fromJson, so reordering these strings means
     * reordering those branches and their mask bits too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "name",
            "books",
            "recs",
        )

    /**
     * Built for the primitive int type. A JSON null read through it is turned into an error by the
     * branch below, so type is never set to null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "type",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val listOfSelectedModelAdapter: JsonAdapter<List<SelectedModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelectedModel::class.java,
            ),
            emptySet(),
            "books",
        )

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookModel::class.java,
            ),
            emptySet(),
            "recommends",
        )

    override fun fromJson(reader: JsonReader): SelectedRecommendModel {
        // Starts at 0 rather than null so that the reflective call still passes a plain int for
        // the primitive parameter when "type" is missing. Bit 0 stays set, so that value is not
        // the one kept.
        var type: Int? = 0
        var name: String? = null
        var books: List<SelectedModel>? = null
        var recommends: List<BookModel>? = null
        reader.beginObject()

        // All 32 bits start set. Bits 0 to 3 stand for type, name, books and recommends, and a set
        // bit means that key has not been read.
        var mask = -1

        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. Its bit is already clear, so
            // the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                    // Clears bit 0 to mark type as read, so -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    books =
                        listOfSelectedModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "books",
                            "books",
                            reader,
                        )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    recommends =
                        listOfBookModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "recommends",
                            "recs",
                            reader,
                        )
                    // Clears bit 3. The error names the property "recommends" and the JSON key
                    // "recs" separately.
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // An unknown key gives -1 and is dropped along with its whole value, including
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The mask equals 0xfffffff0 only once all four low bits are cleared. For example, an
        // object holding just "type" and "name" leaves 0xfffffffc, so the reflective branch runs
        // with bits 2 and 3 set.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the constructor straight away. As constructor parameters were
            // read from the stream, the null check has already been performed.
            @Suppress("UNCHECKED_CAST")
            SelectedRecommendModel(
                type = type!!,
                name = name!!,
                books = books!!,
                recommends = recommends!!,
            )
        } else {
            // Reflectively invoke the synthetic constructor that takes `int` (+ mask)
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: SelectedRecommendModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // The mask tells the constructor which of the passed values to replace with defaults.
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                type,
                name,
                books,
                recommends,
                mask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelectedRecommendModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value equals a default, so reading this output back
        // always takes the plain-constructor branch.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("books")
        listOfSelectedModelAdapter.toJson(writer, value_.books)

        writer.name("recs")
        listOfBookModelAdapter.toJson(writer, value_.recommends)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectedRecommendModel)"
}
