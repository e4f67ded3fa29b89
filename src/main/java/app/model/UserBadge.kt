/*
 * Holds six BadgeItem values, one per section; any of them may be null.
 */
package app.model

data class UserBadge(
    val pay: BadgeItem?,
    val feedback: BadgeItem?,
    val taskDaily: BadgeItem?,
    val message: BadgeItem?,
    val eventCenter: BadgeItem?,
    val prizeCenter: BadgeItem?
)
