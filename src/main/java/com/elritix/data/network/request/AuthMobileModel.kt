package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing [AuthMobileModel].
 *
 */
@JsonClass(generateAdapter = true)
public class AuthMobileModel(
    /**
     * User cell phone number
     */
    @Json(name = "mobile")
    public val mobile: String = "",
    /**
     * User password
     */
    @Json(name = "password")
    public val password: String = "",
)
