/*
 * Converts StoreNavigationModel to and from a JSON object keyed title, url, icon, app_link and
 * action. Reading matches each key against a fixed option table and records in a bitmask which
 * fields appeared. It then builds the model through the primary constructor or, when keys are
 * missing, through the default-argument constructor, which it finds by reflection and caches.
 * Writing always emits all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreNavigationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreNavigationModel>() {

    /**
     * selectName returns a name's index in this list, so the when branches in fromJson rely on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "icon",
            "app_link", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Volatile cache of the reflective constructor; a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreNavigationModel>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("StoreNavigationModel").append(')') }

    override fun fromJson(reader: JsonReader): StoreNavigationModel {
        var title: String? = null
        var url: String? = null
        var icon: String? = null
        var appLink: String? = null
        var action: String? = null
        // All bits start set. Reading a key clears its bit, title at bit 0 through action at bit
        // 4, so any bit still set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of taking the default, because the
                    // property is non-null.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink",
                            "app_link", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 4 are all clear. Example: title and icon alone clear 1 and 4,
        // leaving 0xfffffffa, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All fields were present, so the primary constructor can be used directly.
            return StoreNavigationModel(
                title = title as String,
                url = url as String,
                icon = icon as String,
                appLink = appLink as String,
                action = action as String
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StoreNavigationModel> = this.constructorRef ?:
                    StoreNavigationModel::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The synthetic constructor takes the five values, then the mask, then a null marker.
            // Each set bit in the mask makes it use the empty-string default instead of the passed
            // null.
            return localConstructor.newInstance(
                title,
                url,
                icon,
                appLink,
                action,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws; otherwise every property, empty or not, is written in option-table
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: StoreNavigationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.appLink)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
