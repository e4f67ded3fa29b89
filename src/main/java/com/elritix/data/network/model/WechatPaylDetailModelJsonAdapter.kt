/*
 * Converts WechatPaylDetailModel to and from a JSON object with seven string keys, all read and
 * written through one shared string adapter. fromJson accepts the keys in any order, skips unknown
 * keys, throws on an explicit null and clears one mask bit for each key it reads. If all seven
 * keys are present, it calls the primary constructor. Otherwise the cached default-argument
 * constructor receives the mask and gives the absent properties their empty-string defaults.
 * toJson always writes all seven keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WechatPaylDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPaylDetailModel>() {
    /**
     * Index n in this list must match branch n in fromJson and mask bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appid")

    /**
     * Looked up by reflection the first time a key is missing and then reused; volatile so that
     * the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WechatPaylDetailModel>? = null

    override fun fromJson(reader: JsonReader): WechatPaylDetailModel {
        // Null marks a key that has not been read yet. These nulls reach the constructor only for
        // parameters whose mask bit is still set, and defaults replace them there.
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var packageField: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to the default, so a null
                    // value and an absent key are handled differently.
                    appid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appid", "appid", reader)
                    // If a key repeats, the later value overwrites the earlier one, and clearing a
                    // bit that is already cleared changes nothing.
                    mask0 = mask0 and -2
                }
                1 -> {
                    partnerid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partnerid", "partnerid", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    prepayid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prepayid", "prepayid", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    packageField = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageField", "package", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    noncestr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("noncestr", "noncestr", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    sign = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sign", "sign", reader)
                    mask0 = mask0 and -65
                }
            }
        }
        reader.endObject()
        // -128 has bits 0 to 6 cleared, so it means all seven keys were read. If only sign is
        // missing, the mask is -64, bit 6 stays set, and the constructor gives sign its default.
        return if (mask0 == -128) {
            WechatPaylDetailModel(
                appid as String,
                partnerid as String,
                prepayid as String,
                packageField as String,
                noncestr as String,
                timestamp as String,
                sign as String
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<WechatPaylDetailModel> = constructorRef
                ?: WechatPaylDetailModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                appid,
                partnerid,
                prepayid,
                packageField,
                noncestr,
                timestamp,
                sign,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WechatPaylDetailModel?) {
        // A null value throws IllegalArgumentException here, so nullable values need a nullSafe()
        // wrapper.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("appid")
        stringAdapter.toJson(writer, value.appid)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value.partnerid)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value.prepayid)
        writer.name("package")
        stringAdapter.toJson(writer, value.packageField)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value.noncestr)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(WechatPaylDetailModel)"
}
