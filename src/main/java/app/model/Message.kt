/*
 * Code and description record; message defaults to empty, so callers may omit it.
 */
package app.model

data class Message(val code: Int, val desc: String, val message: String = "")
