/*
 * Immutable record of a version: texts, download URL, version numbers and code, forced-update
 * value and A/B test flag.
 */
package app.model

data class AppVersionNew(
    val content: String,
    val downloadUrl: String,
    val forcedUpdate: Int,
    val siteName: String,
    val title: String,
    val updateVersion: Int,
    val version: String,
    val versionCode: Int,
    val abTest: Boolean
)
