/*
 * Wraps a JSON "accounts" array; the list is empty when the key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindAccountModel(
    @Json(name = "accounts")
    val accounts: List<AccountListModel> = emptyList()
)
