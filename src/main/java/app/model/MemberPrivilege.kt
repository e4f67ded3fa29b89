/*
 * Pairs a description with an icon string; both are required.
 */
package app.model

data class MemberPrivilege(
    val desc: String,
    val icon: String
)
