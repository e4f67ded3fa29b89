/*
 * Holds a bound flag together with a token string.
 */
package app.model

data class BindDevice(val isBound: Boolean, val token: String)
