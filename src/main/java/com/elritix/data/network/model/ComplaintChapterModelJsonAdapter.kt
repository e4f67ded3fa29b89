/*
 * Converts ComplaintChapterModel to and from JSON with keys code, desc and data, and hands the
 * nested data object to a ComplaintChapterDataModel adapter taken from Moshi. fromJson tracks only
 * the two defaulted properties, code and desc, in mask bits 0 and 1. data has no default, so its
 * presence is checked separately when the model is built. The mask then chooses between the
 * primary constructor and the cached reflected defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplaintChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
        moshi.adapter(ComplaintChapterDataModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterModel>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterModel)"

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        var code: Int? = 0
        var mask00 = -1
        var desc: String? = null
        var data_: ComplaintChapterDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask00 = mask00 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask00 = mask00 and 2.inv()
                }
                2 -> {
                    // No mask bit is cleared: an explicit null is rejected here by unexpectedNull,
                    // and an absent data key is rejected later by missingProperty.
                    data_ = complaintChapterDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only bits 0 and 1 are tracked, so the target value is 0xFFFFFFFC. A body carrying only
        // data keeps the mask at -1, and both code and desc take their declared defaults.
        reader.endObject()
        // Every defaulted property was read: call the primary constructor directly.
        return if (mask00 == 0xFFFFFFFC.toInt()) {
            ComplaintChapterModel(
                code!!, desc as String, data_ ?: throw
                Util.missingProperty("data_", "data", reader)
            )
        }
        else {
            // The lookup uses code, desc and data types plus the int mask and the marker; it runs
            // once and the result is cached in constructorRef.
            val localConstructor: Constructor<ComplaintChapterModel> =
                this.constructorRef ?: ComplaintChapterModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java, ComplaintChapterDataModel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // data is checked in this branch as well, so a missing data object fails with the same
            // missingProperty error whichever branch runs.
            localConstructor.newInstance(
                code,
                desc,
                data_
                    ?: throw Util.missingProperty("data_", "data", reader),
                mask00,
                null
            )
        }
    }

    /**
     * A null model throws here; callers who want JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ComplaintChapterModel?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("code")
        intAdapter.toJson(writer, value_.code)
        name("desc")
        stringAdapter.toJson(writer, value_.desc)
        name("data")
        complaintChapterDataModelAdapter.toJson(writer, value_.data)
        endObject()
    }
}
