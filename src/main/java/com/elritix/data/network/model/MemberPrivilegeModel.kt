/*
 * Describes one membership privilege as text plus an icon string, with value equality from the
 * data class.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class MemberPrivilegeModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = ""
)
