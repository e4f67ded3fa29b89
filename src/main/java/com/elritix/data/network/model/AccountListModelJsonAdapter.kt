/*
 * Converts AccountListModel to and from a JSON object, reading both keys through one shared String
 * adapter. fromJson records which keys arrived in a bit mask. It calls the plain constructor when
 * both keys came, or the cached Kotlin defaults constructor otherwise, so that missing fields take
 * their declared defaults. toJson always writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonUtils.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AccountListModelJsonAdapter(moshi: Moshi) : JsonAdapter<AccountListModel>() {

    /**
     * The order here is the index selectName returns, so branch 0 is other_user_nick and branch 1
     * is other_site.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("other_user_nick", "other_site")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nick")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AccountListModel>? = null
    override fun fromJson(reader: JsonReader): AccountListModel {
        var nick: String? = null
        var site: String? = null
        // Each bit still set marks a parameter that falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    nick = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nick",
                        "other_user_nick",
                        reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    site = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "site",
                        "other_site",
                        reader
                    )
                    mask = mask and 0x02.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 from -1 leaves -4, so this branch runs only when both keys were
        // read and the non-null assertions hold.
        return if (mask == -4) {
            AccountListModel(
                nick = nick!!,
                site = site!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
                AccountListModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // Example: if only other_user_nick is present, the mask is -2; bit 1 is still set, so
            // the constructor uses the empty default for site and ignores the null passed for it.
            localConstructor.newInstance(nick, site, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountListModel?) {
        // Nulls are rejected here; writing one needs a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("other_user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("other_site")
        stringAdapter.toJson(writer, value.site)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AccountListModel").append(')')
    }
}
