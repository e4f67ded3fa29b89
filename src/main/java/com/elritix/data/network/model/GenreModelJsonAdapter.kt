/*
 * Converts between JSON objects and GenreModel with Moshi, mapping the keys name, target_class_id,
 * class_type and image_url to the model's properties. fromJson walks the object once, storing each
 * recognised value and clearing that property's bit in a mask. If every key was seen, it calls the
 * ordinary constructor. If any key is missing, it builds the model through a cached reflective
 * constructor that takes the mask, so absent properties keep their declared defaults. toJson
 * writes all four keys in a fixed order and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GenreModel].
 */
class GenreModelJsonAdapter(moshi: Moshi) : JsonAdapter<GenreModel>() {

    /**
     * Key order fixes the indices selectName returns: 0 name, 1 target_class_id, 2 class_type, 3
     * image_url, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "target_class_id",
        "class_type",
        "image_url"
    )

    /**
     * One String adapter serves name, target_class_id and image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "classType"
    )

    @Volatile
    private var constructorRef: Constructor<GenreModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GenreModel)"

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): GenreModel {
        var name: String? = null
        var targetClassId: String? = null
        // Starts at 0 rather than null so the reflective call can unbox it into the primitive Int
        // parameter when class_type is missing; the set mask bit then makes the constructor ignore
        // it.
        var classType: Int? = 0
        var imageUrl: String? = null
        // Each bit is cleared once the matching property has been read; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key is rejected through Util.unexpectedNull, which names
                    // both the Kotlin property and the JSON key.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    targetClassId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetClassId", "target_class_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    classType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classType", "class_type", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was present. For example, an
        // object with only name and class_type leaves mask at -1 & ~0x1 & ~0x4 = -6, so it takes
        // the reflective path below.
        if (mask == -16) {
            return GenreModel(
                name = name as String,
                targetClassId = targetClassId as String,
                classType = classType as Int,
                imageUrl = imageUrl as String
            )
        }
        // The signature is the four property types followed by an Int mask and the marker type,
        // the shape Kotlin uses for constructors with default arguments.
        val localConstructor: Constructor<GenreModel> = constructorRef
            ?: GenreModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker slot; set bits in mask make the constructor use
        // defaults for those properties.
        return localConstructor.newInstance(name, targetClassId, classType, imageUrl, mask, null)
    }

    @Suppress("ReturnCount")
    override fun toJson(writer: JsonWriter, value: GenreModel?) {
        if (value == null) {
            // A null model can't be written here; wrapping the adapter with nullSafe() handles
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("target_class_id")
        stringAdapter.toJson(writer, value.targetClassId)
        writer.name("class_type")
        intAdapter.toJson(writer, value.classType)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
