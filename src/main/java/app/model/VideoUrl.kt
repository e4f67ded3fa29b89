/*
 * Holds one URL string named default, which is empty unless given.
 */
package app.model

data class VideoUrl(
    val default: String= ""
)
