/*
 * Holds a banner's link target and two image strings, each defaulting when its JSON key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LinkBannerModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "float_image") val floatImage: String = ""
)
