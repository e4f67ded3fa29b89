/*
 * Converts between a JSON object with snake_case user keys and UserModel, with one Moshi adapter
 * each for the Int, String and Boolean values. fromJson matches each key to its index in the
 * options table, reads the value with the matching adapter and clears that index's bit in a mask.
 * It then calls the primary constructor when all eighteen keys were seen, or else a defaults
 * constructor found by reflection and cached in constructorRef, passing the mask along. toJson
 * writes all eighteen keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonUtils

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
    /**
     * Defaults constructor, looked up by reflection the first time fromJson meets an object with a
     * missing key and reused after that; it is volatile so a value stored on one thread is visible
     * to readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserModel>? = null

    /**
     * Key names in index order: selectName returns 0 for user_id up to 17 for user_identity, and
     * both the when branches in fromJson and the mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "user_nick", "user_avatar",
        "user_mobile", "user_email", "user_email_verify", "user_reg_time",
        "user_vip_level", "user_vip_time", "user_vip_expiry", "user_coin",
        "user_premium", "dedicated_premium", "sign_in", "vip_state",
        "follow_author_number", "first_login", "user_identity"
    )
    /**
     * One adapter reads and writes all eleven Int fields; the trailing name is only the label
     * passed to Moshi with the request, not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(), "id"
    )
    /**
     * Serves the four String fields: nick, avatar, mobile and email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "nick"
    )
    /**
     * Serves the three Boolean fields: checkIn, vipState and firstLogin.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "checkIn"
    )

    /**
     * Reads one JSON object into a UserModel; keys may come in any order, unknown keys are
     * skipped, and a key given twice keeps its last value while its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): UserModel {
        reader.beginObject()
        // These starting values are placeholders only: when a key never appears its mask bit stays
        // set, and the defaults constructor replaces the placeholder with the model's own default.
        var id: Int? = 0
        var nick: String? = null
        var avatar: String? = null
        var mobile: String? = null
        var email: String? = null
        var emailVerify: Int? = 0
        var regTime: Int? = 0
        var vipLevel: Int? = 0
        var vipTime: Int? = 0
        var vipExpiry: Int? = 0
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        var checkIn: Boolean? = false
        var vipState: Boolean? = false
        var followAuthorNumber: Int? = 0
        var firstLogin: Boolean? = false
        var userIdentity: Int? = 0
        // Each set bit marks a parameter not yet read, so its default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but whose adapter yields null does not fall back to a
                    // default; parsing stops with an error naming both the property and the JSON
                    // key.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "id", "user_id", reader
                    )
                    // Clears bit 0; each branch clears the bit equal to its own index, so index 5
                    // uses 0xffffffdf to clear bit 5 and index 17 uses 0xfffdffff to clear bit 17.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "nick", "user_nick", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "avatar", "user_avatar", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "mobile", "user_mobile", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    email = stringAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "email", "user_email", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    emailVerify = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("emailVerify", "user_email_verify", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    regTime = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "regTime", "user_reg_time", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    vipLevel = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "vipLevel", "user_vip_level", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    vipTime = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "vipTime", "user_vip_time", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    vipExpiry = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "vipExpiry",
                        "user_vip_expiry",
                        reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    coin = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "coin", "user_coin", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "premium", "user_premium", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("dedicatedPremium", "dedicated_premium", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    checkIn = booleanAdapter.fromJson(reader) ?: throw JsonUtils.missingProperty(
                        "checkIn",
                        "sign_in",
                        reader
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    vipState = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("vipState", "vip_state", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    followAuthorNumber = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty(
                            "followAuthorNumber",
                            "follow_author_number",
                            reader
                        )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    firstLogin = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("firstLogin", "first_login", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    userIdentity = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.missingProperty("userIdentity", "user_identity", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                -1 -> {
                    // An unknown key must have both its name and its value consumed, or the next
                    // hasNext and selectName calls would land in the middle of that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any model is built, so the reader is left positioned
        // after this object.
        reader.endObject()
        // Starting from -1, clearing all eighteen low bits leaves 0xfffc0000. If only user_id and
        // user_nick were present, the mask is 0xfffffffc instead, and the else branch runs with
        // bits 2 to 17 still set.
        if (mask0 == 0xfffc0000.toInt()) {
            // Every parameter was read, so the primary constructor can be called directly
            return UserModel(
                id as Int,
                nick as String,
                avatar as String,
                mobile as String,
                email as String,
                emailVerify as Int,
                regTime as Int,
                vipLevel as Int,
                vipTime as Int,
                vipExpiry as Int,
                coin as Int,
                premium as Int,
                dedicatedPremium as Int,
                checkIn as Boolean,
                vipState as Boolean,
                followAuthorNumber as Int,
                firstLogin as Boolean,
                userIdentity as Int
            )
        } else {
            // Some parameters are missing, so the defaults constructor fills them in from the mask
            val localConstructor: Constructor<UserModel> = this.constructorRef
                ?: UserModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the signature looked up above: the eighteen values in declaration
            // order, then the mask telling which of them to replace with defaults, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                id,
                nick,
                avatar,
                mobile,
                email,
                emailVerify,
                regTime,
                vipLevel,
                vipTime,
                vipExpiry,
                coin,
                premium,
                dedicatedPremium,
                checkIn,
                vipState,
                followAuthorNumber,
                firstLogin,
                userIdentity,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field under its JSON key in the same order as options, so the output always
     * carries all eighteen keys; a null model throws, and callers that need JSON null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, _value: UserModel?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, _value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, _value.nick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, _value.avatar)
        writer.name("user_mobile")
        stringAdapter.toJson(writer, _value.mobile)
        writer.name("user_email")
        stringAdapter.toJson(writer, _value.email)
        writer.name("user_email_verify")
        intAdapter.toJson(writer, _value.userEmailVerify)
        writer.name("user_reg_time")
        intAdapter.toJson(writer, _value.userRegTime)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, _value.userVipLevel)
        writer.name("user_vip_time")
        intAdapter.toJson(writer, _value.userVipTime)
        writer.name("user_vip_expiry")
        intAdapter.toJson(writer, _value.userVipExpiry)
        writer.name("user_coin")
        intAdapter.toJson(writer, _value.userCoin)
        writer.name("user_premium")
        intAdapter.toJson(writer, _value.userPremium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, _value.dedicatedPremium)
        writer.name("sign_in")
        booleanAdapter.toJson(writer, _value.signIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, _value.vipState)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, _value.followAuthorNumber)
        writer.name("first_login")
        booleanAdapter.toJson(writer, _value.firstLogin)
        writer.name("user_identity")
        intAdapter.toJson(writer, _value.userIdentity)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model, seen when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserModel" + ")"
    }
}
