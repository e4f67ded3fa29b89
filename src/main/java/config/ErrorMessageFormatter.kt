/*
 * A single-entry list of payment platform names, exposed only as an Iterable.
 */
package config

/** The payment platforms this build offers; MainActivity creates a client for each. */
object ErrorMessageFormatter {
    val platforms: Iterable<String> = listOf("googleplay")
}
