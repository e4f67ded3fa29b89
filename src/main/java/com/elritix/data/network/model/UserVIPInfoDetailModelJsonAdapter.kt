/*
 * Converts UserVIPInfoDetailModel to and from a JSON object. fromJson matches each key to its
 * index in options, reads the value through one of four delegate adapters built once from the
 * given Moshi, and clears that index's bit in a mask. The mask then picks either the primary
 * constructor or the reflective defaults constructor. toJson writes all four keys in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

/** Reads and writes UserVIPInfoDetailModel. A JSON null throws; an absent key takes the declared default. */
class UserVIPInfoDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVIPInfoDetailModel>() {
    /**
     * The order of these names fixes the indices selectName returns, and so it also fixes the when
     * branches and the mask bit of each property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "privilege_info", "is_open", "expiry_time")

    /**
     * The last argument only names the property in error messages.
     */
    private val listAdapter: JsonAdapter<List<UserVIPRechargeModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserVIPRechargeModel::class.java), emptySet(), "rechargeList")

    private val privilegeInfoAdapter: JsonAdapter<PrivilegeInfoModel> =
        moshi.adapter(PrivilegeInfoModel::class.java, emptySet(), "privilegeInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOpen")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiryTime")

    /**
     * The reflective constructor is looked up on the first object that is missing a key; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserVIPInfoDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserVIPInfoDetailModel)"

    override fun fromJson(reader: JsonReader): UserVIPInfoDetailModel {
        var rechargeList: List<UserVIPRechargeModel>? = null
        var privilegeInfo: PrivilegeInfoModel? = null
        // isOpen and expiryTime are only placeholders when their keys are absent, since their mask
        // bits make the constructor use the declared defaults.
        var isOpen = false
        var expiryTime = 0L
        // Bit n is cleared once the property at option index n has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rechargeList = listAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("rechargeList", "data", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    privilegeInfo = privilegeInfoAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("privilegeInfo", "privilege_info", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("isOpen", "is_open", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, which means all four keys appeared, so the !! below
        // holds.
        if (mask == -16) {
            return UserVIPInfoDetailModel(rechargeList!!, privilegeInfo!!, isOpen, expiryTime)
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor = constructorRef ?: UserVIPInfoDetailModel::class.java.getDeclaredConstructor(
            List::class.java, PrivilegeInfoModel::class.java, Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // A set mask bit makes the constructor ignore that argument and use the declared default:
        // JSON with only "is_open" leaves the mask at -5, so data, privilege_info and expiry_time
        // take their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(rechargeList, privilegeInfo, isOpen, expiryTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserVIPInfoDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.rechargeList)
        writer.name("privilege_info")
        privilegeInfoAdapter.toJson(writer, value.privilegeInfo)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }
}
