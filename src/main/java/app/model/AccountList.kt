/*
 * Immutable pair of a nick and a site, compared by value.
 */
package app.model

data class AccountList(
    val nick: String,
    val site: String
)
