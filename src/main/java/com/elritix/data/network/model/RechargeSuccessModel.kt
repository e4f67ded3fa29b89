/*
 * Carries a code, a description and a DialogRecommendModel under the data key, and each field has
 * a default used when the JSON omits it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RechargeSuccessModel(

    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "data") val data: DialogRecommendModel = DialogRecommendModel()

)
