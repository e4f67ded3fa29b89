package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing [AuthEmailModel].
 *
 */
@JsonClass(generateAdapter = true)
public class AuthEmailModel(
    /**
     * User email
     */
    @Json(name = "email")
    public val email: String = "",
    /**
     * User email verification code
     */
    @Json(name = "email_code")
    public val emailCode: String? = "",
    /**
     * User password
     */
    @Json(name = "password")
    public val password: String = "",
)
