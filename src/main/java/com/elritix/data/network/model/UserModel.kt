/*
 * Holds a user account decoded from JSON, with each property mapped to a snake_case key by @Json
 * and given a default so the generated adapter can fill in any absent key; userIdentity is the
 * only property whose default is not 0, false or an empty string. As a plain class rather than a
 * data class, it gets no generated equals, hashCode, copy or component functions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserModel(
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_nick")
    val nick: String = "",
    @Json(name = "user_avatar")
    val avatar: String = "",
    @Json(name = "user_mobile")
    val mobile: String = "",
    @Json(name = "user_email")
    val email: String = "",
    @Json(name = "user_email_verify")
    val userEmailVerify: Int = 0,
    @Json(name = "user_reg_time")
    val userRegTime: Int = 0,
    @Json(name = "user_vip_level")
    val userVipLevel: Int = 0,
    @Json(name = "user_vip_time")
    val userVipTime: Int = 0,
    @Json(name = "user_vip_expiry")
    val userVipExpiry: Int = 0,
    @Json(name = "user_coin")
    val userCoin: Int = 0,
    @Json(name = "user_premium")
    val userPremium: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "sign_in")
    val signIn: Boolean = false,
    @Json(name = "vip_state")
    val vipState: Boolean = false,
    @Json(name = "follow_author_number")
    val followAuthorNumber: Int = 0,
    @Json(name = "first_login")
    val firstLogin: Boolean = false,
    @Json(name = "user_identity")
    val userIdentity: Int = 2
)
