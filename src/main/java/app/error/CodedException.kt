/*
 * Exception carrying a numeric code, with its description also used as the message.
 */
package app.error

class CodedException(
    val code: Int,
    val description: String
) : Exception(description)
