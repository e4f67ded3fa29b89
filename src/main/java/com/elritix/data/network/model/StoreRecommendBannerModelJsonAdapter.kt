/*
 * Reads and writes StoreRecommendBannerModel as a JSON object with nine string keys. fromJson
 * walks the object once, stores each recognised value and clears a per-field bit in an int mask.
 * After the object closes, it picks a constructor from that mask: the primary one when all nine
 * keys arrived, otherwise the reflective default-argument constructor cached in constructorRef.
 * toJson writes every property back under its JSON key in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreRecommendBannerModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreRecommendBannerModel>() {

    /**
     * selectName returns the index of the matched name in this list, and fromJson's branches 0 to
     * 8 assume exactly this order, from id through group_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data_type", "title",
            "desc", "app_link", "img", "pop_position", "event_id", "group_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Resolved for the first object that lacks a key and reused afterwards. Volatile publishes it
     * across threads, and a duplicated lookup under a race just yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoreRecommendBannerModel>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("StoreRecommendBannerModel").append(')') }

    override fun fromJson(reader: JsonReader): StoreRecommendBannerModel {
        var id: String? = null
        var dataType: String? = null
        var title: String? = null
        var desc: String? = null
        var appLink: String? = null
        var img: String? = null
        var popPosition: String? = null
        var eventId: String? = null
        var groupId: String? = null
        // Bit n stands for the field at option index n, id at bit 0 through groupId at bit 8.
        // Every bit starts set and is cleared once its key has been read, whether or not the value
        // is empty; a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws here rather than being replaced by the
                    // default, since the properties are non-null Strings.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
                            "data_type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink",
                            "app_link", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    popPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "popPosition", "pop_position", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                            "event_id", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                            "group_id", reader)
                    // groupId is the ninth field, so its bit is 0x100, the highest one this mask
                    // uses.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 0 to 8 cleared the mask is 0xFFFFFE00, so this holds only when every key was
        // present. Example: an object with just id and img clears 0x1 and 0x20, leaving
        // 0xffffffde, and the reflective path below fills the other seven fields with empty
        // strings.
        if (mask0 == 0xFFFFFE00.toInt()) {
            // All fields were present, so the primary constructor can be used directly.
            return StoreRecommendBannerModel(
                id = id as String,
                dataType = dataType as String,
                title = title as String,
                desc = desc as String,
                appLink = appLink as String,
                img = img as String,
                popPosition = popPosition as String,
                eventId = eventId as String,
                groupId = groupId as String
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StoreRecommendBannerModel> = this.constructorRef ?:
                    StoreRecommendBannerModel::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the Kotlin synthetic constructor layout: the nine values with nulls
            // included, then the mask, whose set bits select defaults, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                id,
                dataType,
                title,
                desc,
                appLink,
                img,
                popPosition,
                eventId,
                groupId,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws, and callers needing null output wrap the adapter with nullSafe(). Empty
     * strings are written as they are, so a round trip through fromJson sees all nine keys and
     * takes the primary constructor.
     */
    override fun toJson(writer: JsonWriter, value_: StoreRecommendBannerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("data_type")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.appLink)
        writer.name("img")
        stringAdapter.toJson(writer, value_.img)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value_.popPosition)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }
}
