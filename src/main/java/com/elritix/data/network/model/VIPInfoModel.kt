/*
 * Membership status whose fields all have defaults, so a JSON object missing any key still builds,
 * using false, empty strings or 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VIPInfoModel(
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "expiry_time") val expiryTime: Int = 0,
    @Json(name = "member_h5") val memberH5: String = "",
    @Json(name = "member_privilege_h5") val memberPrivilegeH5: String = "",
    @Json(name = "member_desc") val memberDesc: String = ""
)
