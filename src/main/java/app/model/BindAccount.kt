/*
 * Wraps a list of AccountList records in a single holder.
 */
package app.model

data class BindAccount(val accounts: List<AccountList>)
