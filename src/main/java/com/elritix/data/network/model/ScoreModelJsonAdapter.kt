/*
 * Maps ScoreModel to and from a JSON object with is_score, score_target, score_time and a nested
 * score object. fromJson reads the keys in any order, sends each value to the Boolean, Int or
 * ScoreInfoModel adapter, and clears a mask bit for each key it sees. Once the object ends, the
 * mask picks between the plain constructor and a cached reflective one that fills defaults for
 * keys not seen. toJson writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_score", "score_target", "score_time", "score")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isScore")

    /**
     * Shared by score_target and score_time.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "target")

    private val scoreInfoModelAdapter: JsonAdapter<ScoreInfoModel> = moshi.adapter<ScoreInfoModel>(ScoreInfoModel::class.java, emptySet(), "scoreInfo")

    @Volatile
    private var constructorRef: Constructor<ScoreModel>? = null

    override fun fromJson(reader: JsonReader): ScoreModel {
        var isScore: Boolean? = false
        var target: Int? = 0
        var time: Int? = 0
        // Starts as null rather than a default instance; when score is absent, this null reaches
        // the reflective constructor, and bit 3 makes it use the default instead.
        var scoreInfo: ScoreInfoModel? = null
        // Bits 0 to 3 follow is_score, score_target, score_time and score, in the order of
        // options.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isScore = this.booleanAdapter.fromJson(reader)
                    if (isScore == null) {
                        throw Util.unexpectedNull("isScore", "is_score", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    target = this.intAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "score_target", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    time = this.intAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "score_time", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    scoreInfo = this.scoreInfoModelAdapter.fromJson(reader)
                    // A JSON null for score throws instead of falling back to the default; only a
                    // missing key gets the default.
                    if (scoreInfo == null) {
                        throw Util.unexpectedNull("scoreInfo", "score", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared; with score_time missing, the mask ends
        // at 0xfffffff4, bit 2 stays set, and the reflective path defaults time.
        return if (mask == 0xfffffff0.toInt()) {
            ScoreModel(isScore!!, target!!, time!!,
                scoreInfo!!)
        } else {
            // The signature is the four property types, an int mask and the marker; it is cached
            // after the first lookup.
            val localConstructor: Constructor<ScoreModel> = this.constructorRef
                    ?: ScoreModel::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, ScoreInfoModel::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                isScore,
                target,
                time,
                scoreInfo,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScoreModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_score")
        this.booleanAdapter.toJson(writer, value.isScore)
        writer.name("score_target")
        this.intAdapter.toJson(writer, value.target)
        writer.name("score_time")
        this.intAdapter.toJson(writer, value.time)
        writer.name("score")
        this.scoreInfoModelAdapter.toJson(writer, value.scoreInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ScoreModel").append(')')
    }
}
