/*
 * Converts between JSON objects and RetainPaymentModel in the same way as the charge-info adapter.
 * Keys are matched by index in options, and each key found clears one mask bit. The mask picks
 * either the primary constructor or a reflectively found defaults constructor cached in
 * constructorRef. The nested charge_info object is read and written through Moshi's adapter for
 * RetainChargeInfoModel, and unlike the other three keys it accepts a JSON null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

@Suppress("JoinDeclarationAndAssignment")
class RetainPaymentModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainPaymentModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge_info", "content", "is_show",
        "title")
    /**
     * This is a nullable adapter, so charge_info may be a JSON null and the result is stored
     * without a null check.
     */
    private val nullableRetainChargeInfoModelAdapter: JsonAdapter<RetainChargeInfoModel?> = moshi.adapter(RetainChargeInfoModel::class.java,
        emptySet(), "retainChargeInfoModel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isShow")
    @Volatile
    private var constructorRef: Constructor<RetainPaymentModel>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RetainPaymentModel").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RetainPaymentModel {
        reader.beginObject()
        var mask: Int = 0xffffffff.toInt()
        var content: String? = null
        // isShow is a non-null Boolean starting at false. It needs no !! and can go straight to
        // the defaults constructor, whose parameter is a primitive boolean.
        var isShow: Boolean = false
        var title: String? = null
        var retainChargeInfoModel: RetainChargeInfoModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null here still clears bit 0, so an explicit null counts as present and is
                    // kept rather than replaced by a default.
                    retainChargeInfoModel = nullableRetainChargeInfoModelAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("content",
                        "content", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    isShow = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isShow",
                        "is_show", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, otherwise the defaults constructor.
        if (mask == 0xfffffff0.toInt()) {
            // Four keys give bits 0 to 3. For example, with title absent, bit 3 stays set, mask is
            // 0xfffffff8, and the reflective path runs instead.
            return RetainPaymentModel(retainChargeInfoModel, content!!, isShow, title!!)
        }
        // Parameter types must match the synthetic constructor exactly; javaPrimitiveType selects
        // boolean and int rather than their boxed classes.
        val constructorRef = this.constructorRef ?: RetainPaymentModel::class.java.getDeclaredConstructor(RetainChargeInfoModel::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // content and title can be null here only when their mask bit is set, in which case the
        // constructor substitutes their defaults.
        return constructorRef.newInstance(retainChargeInfoModel, content, isShow, title, mask, null)
    }

    /**
     * A null model throws. charge_info is always written through the nullable adapter, even when
     * the model holds null.
     */
    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge_info")
        nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
