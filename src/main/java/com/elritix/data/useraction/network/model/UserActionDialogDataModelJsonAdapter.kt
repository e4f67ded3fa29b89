/*
 * Converts between JSON objects and UserActionDialogDataModel with Moshi, reading expire_time as a
 * Long and pops as a string-keyed map of UserActionPopModel. fromJson records in a bitmask which
 * keys were seen. When both arrive it calls the constructor directly; otherwise it passes the mask
 * to the cached default-arguments constructor, so a missing key takes the class default of 0 or an
 * empty map. toJson writes both keys back.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.JsonUtils
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "LocalVariableName", "ArrayInDataClass", "RemoveExplicitTypeArguments", "LongMethod")
public class UserActionDialogDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionDialogDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expire_time", "pops")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "expireTime")

    /**
     * Built from the parameterized type Map<String, UserActionPopModel>, so each map value is read
     * and written through the adapter Moshi supplies for UserActionPopModel.
     */
    private val mutableMapOfStringUserActionPopModelAdapter: JsonAdapter<MutableMap<String,
            UserActionPopModel>> = moshi.adapter(Types.newParameterizedType(Map::class.java, 
            String::class.java, UserActionPopModel::class.java), emptySet(), "pops")

    @Volatile
    private var constructorRef: Constructor<UserActionDialogDataModel>? = null

    override fun fromJson(reader: JsonReader): UserActionDialogDataModel = reader.run {
        var expireTime: Long? = 0L
        var pops: MutableMap<String, UserActionPopModel>? = null
        var _mask0 = -1

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    expireTime = longAdapter.fromJson(this)
                            ?: throw JsonUtils.unexpectedNull("expireTime", "expire_time", this)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pops = mutableMapOfStringUserActionPopModelAdapter.fromJson(this)
                            ?: throw JsonUtils.unexpectedNull("pops", "pops", this)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Only bits 0 and 1 track properties, so reading both keys leaves -1 with those two
        // cleared, which is 0xfffffffc. With only expire_time the mask is 0xfffffffe, and pops
        // falls back to mutableMapOf().
        if (_mask0 == 0xfffffffc.toInt()) {
            return UserActionDialogDataModel(
                    expireTime = expireTime as Long,
                    pops = pops as MutableMap<String, UserActionPopModel>
            )
        } else {
            // MutableMap erases to java.util.Map, hence Map::class.java; Long::class.java is the
            // primitive long, matching the non-null expireTime parameter.
            val localConstructor: Constructor<UserActionDialogDataModel> =
                    this@UserActionDialogDataModelJsonAdapter.constructorRef
                            ?: UserActionDialogDataModel::class.java.getDeclaredConstructor(Long::class.java, 
                            Map::class.java, Int::class.java,
                            DefaultConstructorMarker::class.java).also {
                                this@UserActionDialogDataModelJsonAdapter.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; a JSON null for either
            // key never reaches here, since both branches throw on null.
            return localConstructor.newInstance(
                    expireTime,
                    pops,
                    _mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expire_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("pops")
        mutableMapOfStringUserActionPopModelAdapter.toJson(writer, value.pops)
        writer.endObject()
    }

    /**
     * Capacity 49 covers the 47 characters of GeneratedJsonAdapter(UserActionDialogDataModel).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserActionDialogDataModel").append(')')
    }
}
