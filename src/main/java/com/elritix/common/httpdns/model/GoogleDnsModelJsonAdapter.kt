/*
 * Converts between GoogleDnsModel and JSON objects keyed Status, TC, RD, RA, AD, CD, Question,
 * Answer and Comment, using Moshi. fromJson matches each key by its index in options, reads it
 * with the delegate adapter for its type, and clears that field's bit in a mask. When all nine
 * bits are cleared it calls the primary constructor; otherwise it calls a reflected defaults
 * constructor, cached in constructorRef, which receives the mask. toJson writes the same nine keys
 * back in the order of options.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleDnsModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<GoogleDnsModel>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list must be matched in the when cases and in the mask bits.
     */
    private val options = com.squareup.moshi.JsonReader.Options
        .of(
            "Status",
            "TC",
            "RD",
            "RA",
            "AD",
            "CD",
            "Question",
            "Answer",
            "Comment"
        )
    /**
     * Each delegate is fetched from moshi once, and the last argument is only a label, so
     * intAdapter serves Status and booleanAdapter serves all five flags.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "status")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "tc")
    /**
     * The same list adapter decodes and encodes both Question and Answer, so both hold AnswerModel
     * elements.
     */
    private val listOfAnswerModelAdapter =
        moshi.adapter<List<AnswerModel>>(Types.newParameterizedType(List::class.java, AnswerModel::class.java), emptySet(), "question")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "comment")

    /**
     * Looked up on the first fromJson call that misses a field and reused after that; volatile so
     * that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GoogleDnsModel {
        // The primitive fields start at 0 and false rather than null because the reflective
        // constructor call below cannot pass null into an int or boolean parameter. The start
        // value is ignored while that field's mask bit stays set.
        var status: Int? = 0
        var tC: Boolean? = false
        var rD: Boolean? = false
        var rA: Boolean? = false
        var aD: Boolean? = false
        var cD: Boolean? = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // One bit per field; a cleared bit means the field was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already cleared. A JSON
            // null for any known key throws through Util.unexpectedNull, naming both the property
            // and the key.
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "Status",  reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tC = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tc", "TC",  reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rd", "RD",  reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    rA = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ra", "RA",  reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    aD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ad", "AD",  reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cd", "CD",  reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    question = listOfAnswerModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question", "Question",  reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    answer = listOfAnswerModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("answer", "Answer",  reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comment", "Comment",  reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nine fields use bits 0 through 8, so reading all of them leaves 0xfffffe00. For example,
        // a reply without Comment leaves bit 8 set, giving 0xffffff00, and takes the constructor
        // path below.
        if (mask0 == 0xfffffe00.toInt()) {
            // Every field was read, so the primary constructor is used
            return GoogleDnsModel(
                status as Int,
                tC as Boolean,
                rD as Boolean,
                rA as Boolean,
                aD as Boolean,
                cD as Boolean,
                question as List<AnswerModel>,
                answer as List<AnswerModel>,
                comment as String)
        }
        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<GoogleDnsModel> = this.constructorRef
            ?: GoogleDnsModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with their declared defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(status, tC, rD, rA, aD, cD, question, answer, comment, mask0, null)
    }

    /**
     * Every property is written, including both lists and the comment, in the same order as
     * options. A null model is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: GoogleDnsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Status")
        intAdapter.toJson(writer, value.status)
        writer.name("TC")
        booleanAdapter.toJson(writer, value.tc)
        writer.name("RD")
        booleanAdapter.toJson(writer, value.rd)
        writer.name("RA")
        booleanAdapter.toJson(writer, value.ra)
        writer.name("AD")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("CD")
        booleanAdapter.toJson(writer, value.cd)
        writer.name("Question")
        listOfAnswerModelAdapter.toJson(writer, value.question)
        writer.name("Answer")
        listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(GoogleDnsModel)"
}
