/*
 * Converts between JSON objects and BookTopicModel with Moshi, reading ten snake_case keys into
 * ten properties and writing them back in one fixed order. fromJson matches each key against
 * options by index, decodes the value with the shared Int or String adapter, and clears that key's
 * bit in mask0. Once the object ends, the mask picks the path: if every key was seen, the primary
 * constructor is called directly. Otherwise a constructor found by reflection receives the mask,
 * and it is cached in constructorRef for later calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonUtils

internal class BookTopicModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookTopicModel>() {
    /**
     * The order of these names is the index that selectName returns, so the when branches in
     * fromJson and their bits (index n clears bit 1 shl n) must change together with any edit
     * here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "topic_name",
            "short_name",
            "intro",
            "add_time",
            "add_timeseconds",
            "topic_cover",
            "book_num",
            "read_num",
            "user_num",
        )

    /**
     * One Int adapter serves all five Int properties; "id" is only the field name passed to
     * Moshi's lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, setOf(),
            "id",
        )

    /**
     * Likewise shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, setOf(),
            "topicName",
        )

    @Volatile
    private var constructorRef: Constructor<BookTopicModel>? = null

    override fun fromJson(reader: JsonReader): BookTopicModel {
        // Ints start at 0 and Strings at null; these placeholders reach the model only through the
        // mask path, where a still-set bit means the constructor ignores them.
        var id: Int? = 0
        var topicName: String? = null
        var shortName: String? = null
        var intro: String? = null
        var addTime: String? = null
        var addTimeSeconds: Int? = 0
        var topicCover: String? = null
        var bookNum: Int? = 0
        var readNum: Int? = 0
        var userNum: Int? = 0
        // A bit stays set while its property is missing, so the constructor fills in the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key throws the error from JsonUtils.unexpectedNull, naming
            // both the property and the key, instead of keeping the placeholder. A repeated key
            // overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    topicName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "topicName",
                                "topic_name",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    shortName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "shortName",
                                "short_name",
                                reader,
                            )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    intro =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "intro", "intro",
                                reader,
                            )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    addTime =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "addTime", "add_time",
                                reader,
                            )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    addTimeSeconds =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "addTimeSeconds", "add_timeseconds",
                                reader,
                            )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    topicCover =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "topicCover", "topic_cover",
                                reader,
                            )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    bookNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "bookNum", "book_num",
                                reader,
                            )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    readNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "readNum", "read_num",
                                reader,
                            )
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    userNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "userNum", "user_num",
                                reader,
                            )
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread; skipValue discards it, including
                    // nested objects or arrays, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing ten bits from -1 gives -1 and not 0x3FF = -1024, so this holds only when every
        // key appeared, and the casts below cannot fail. A body with only "id" and "intro" leaves
        // mask0 = -10 and takes the else branch.
        if (mask0 == -1024) {
            return BookTopicModel(
                id = id as Int,
                topicName = topicName as String,
                shortName = shortName as String,
                intro = intro as String,
                addTime = addTime as String,
                addTimeSeconds = addTimeSeconds as Int,
                topicCover = topicCover as String,
                bookNum = bookNum as Int,
                readNum = readNum as Int,
                userNum = userNum as Int,
            )
        } else {
            // The signature is the ten property types in constructor order, then an Int for the
            // mask and the marker type; it has to mirror BookTopicModel's parameter list, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<BookTopicModel> =
                this.constructorRef
                    ?: BookTopicModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask is passed as is, with bits above 9 still set; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                topicName,
                shortName,
                intro,
                addTime,
                addTimeSeconds,
                topicCover,
                bookNum,
                readNum,
                userNum,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all ten keys under the same names that options reads, so output fed back to fromJson
     * takes the direct constructor path. A null value throws instead of writing JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: BookTopicModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("add_time")
        stringAdapter.toJson(writer, value.addTime)
        writer.name("add_timeseconds")
        intAdapter.toJson(writer, value.addTimeSeconds)
        writer.name("topic_cover")
        stringAdapter.toJson(writer, value.topicCover)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("user_num")
        intAdapter.toJson(writer, value.userNum)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookTopicModel)"
}
