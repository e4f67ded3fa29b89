/*
 * Reads and writes BindAccountModel for Moshi; reading the single "accounts" key clears bit 0 of a
 * mask. When the key is present, the primary constructor is called. When it is absent, a
 * default-argument constructor, found by reflection and cached in constructorRef, supplies the
 * emptyList() default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import je.JsonUtils

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {

    private val options = JsonReader.Options.of("accounts")

    private val listOfAccountListModelAdapter = moshi.adapter<List<AccountListModel>>(
        Types.newParameterizedType(
            List::class.java,
            AccountListModel::class.java
        ), emptySet(), "accounts"
    )

    @Volatile
    private var constructorRef: Constructor<BindAccountModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BindAccountModel {

        // Left null when the key is absent; that null reaches only the reflective constructor,
        // where bit 0 is still set.
        var accounts: List<AccountListModel>? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accounts = listOfAccountListModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("accounts", "accounts", reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, which is -1 with bit 0 cleared, means accounts was read; an empty
        // object {} leaves the mask at -1.
        if (mask == 0xfffffffe.toInt()) {
            // Every property was present, so the primary constructor is used directly.
            return BindAccountModel(
                accounts as List<AccountListModel>
            )
        } else {
            val localConstructor = constructorRef ?: BindAccountModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For {} this passes null and a mask of -1, so accounts becomes an empty list.
            return localConstructor.newInstance(accounts, mask, null)
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: BindAccountModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        // accounts is always written, so this output read back takes the direct constructor path.
        listOfAccountListModelAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindAccountModel)"
    }
}
