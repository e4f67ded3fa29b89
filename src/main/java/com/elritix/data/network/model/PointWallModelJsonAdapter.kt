/*
 * Converts PointWallModel to and from a flat JSON object with five keys: four strings and the
 * integer points_type. One shared String adapter serves desc, img_url, points_ads_id and title,
 * and an Int adapter serves points_type. fromJson clears one of five mask bits per key read. When
 * every key is present it calls the constructor directly; otherwise it calls the defaults-aware
 * constructor cached in constructorRef, so missing fields get their declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PointWallModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointWallModel>() {

    /**
     * Positions 0 to 4 here match the when branches and the mask bits 1, 2, 4, 8 and 0x10 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("desc", "img_url", "points_ads_id", "points_type", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "pointsType"
    )

    @Volatile
    private var constructorRef: Constructor<PointWallModel>? = null

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PointWallModel {
        return reader.run {
            var desc: String? = null
            var imgUrl: String? = null
            var pointsAdsId: String? = null
            // The 0 reaches the constructor only when points_type is absent, and then bit 3 makes
            // the constructor apply its own default.
            var pointsType: Int? = 0
            var title: String? = null
            // A bit is cleared for every property read; set bits fall back to constructor defaults.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        desc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("desc", "desc", reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        imgUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imgUrl", "img_url", reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        pointsAdsId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pointsAdsId", "points_ads_id", reader)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        pointsType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pointsType", "points_type", reader)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        // A null for any of the five keys throws; only absent keys use defaults.
                        title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                        mask = mask and 0x10.inv()
                    }
                    -1 -> {
                        // Unlisted keys are skipped, so extra fields in the JSON do not break
                        // parsing.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -32 is -1 with bits 0 to 4 cleared, so all five keys were read. If only title and
            // points_type arrive, bits 3 and 4 clear to give -25, and the reflective path fills
            // desc, imgUrl and pointsAdsId with their declared defaults.
            when (mask) {
                -32 -> PointWallModel(
                    desc as String,
                    imgUrl as String,
                    pointsAdsId as String,
                    pointsType!!,
                    title as String
                )
                else -> {
                    val constructor = constructorRef ?: PointWallModel::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
                    // Values go in declaration order, then mask, then null for the marker slot.
                    // Fields that were not read carry null or 0, but the constructor replaces them
                    // with defaults because their bits stay set.
                    constructor.newInstance(desc, imgUrl, pointsAdsId, pointsType, title, mask, null)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PointWallModel?) {
        writer.run {
            // A null model throws; use nullSafe() for nullable values.
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("desc")
            stringAdapter.toJson(writer, value.desc)
            name("img_url")
            stringAdapter.toJson(writer, value.imgUrl)
            name("points_ads_id")
            stringAdapter.toJson(writer, value.pointsAdsId)
            name("points_type")
            intAdapter.toJson(writer, value.pointsType)
            name("title")
            stringAdapter.toJson(writer, value.title)
            endObject()
        }
    }

    override fun toString(): String = buildString() {
        append("GeneratedJsonAdapter(").append("PointWallModel").append(')')
    }
}
