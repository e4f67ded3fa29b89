/*
 * Reads and writes ShareUnlockMessageDataModel as a JSON object with the keys
 * user_share_unlock_balance and share_unlock, using an Int adapter and a nullable
 * ReaderWelfareModel adapter taken from the Moshi instance given at construction. fromJson records
 * in a bit mask which keys appeared. When both appeared it calls the primary constructor directly;
 * otherwise it calls the Kotlin defaults constructor, which is found once by reflection and then
 * cached. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ShareUnlockMessageDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareUnlockMessageDataModel>() {
    /**
     * selectName returns an index into this list, so the order of the names must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_share_unlock_balance", "share_unlock")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "userShareUnlockBalance"
        )

    private val nullableReaderWelfareModelAdapter: JsonAdapter<ReaderWelfareModel?> =
        moshi.adapter<ReaderWelfareModel?>(ReaderWelfareModel::class.java, emptySet(), "shareSwitch")

    /**
     * Caches the defaults constructor. It is volatile so other threads see the stored reference;
     * if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ShareUnlockMessageDataModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareUnlockMessageDataModel)"
    }

    override fun fromJson(reader: JsonReader): ShareUnlockMessageDataModel {
        // The starting 0 is never used when the key is absent, because the mask bit then tells the
        // constructor to use its own default instead.
        var userShareUnlockBalance: Int? = 0
        var shareSwitch: ReaderWelfareModel? = null
        // A bit stays set for every property absent from the JSON, so the defaults constructor fills it in
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with unexpectedNull, whereas a missing key
                    // only leaves bit 0 set.
                    userShareUnlockBalance = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userShareUnlockBalance",
                        "user_share_unlock_balance",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    shareSwitch = nullableReaderWelfareModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read. Example: if only
        // the balance is present, the mask ends as 0xfffffffe, and the defaults constructor runs
        // with bit 1 still set.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShareUnlockMessageDataModel(
                userShareUnlockBalance as Int,
                shareSwitch
            )
        } else {
            val localConstructor: Constructor<ShareUnlockMessageDataModel> = this.constructorRef
                ?: ShareUnlockMessageDataModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    ReaderWelfareModel::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                userShareUnlockBalance,
                shareSwitch,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareUnlockMessageDataModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_share_unlock_balance")
        intAdapter.toJson(writer, value.userShareUnlockBalance)
        writer.name("share_unlock")
        nullableReaderWelfareModelAdapter.toJson(writer, value.shareUnlock)
        writer.endObject()
    }

}
