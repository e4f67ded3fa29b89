/*
 * One-off outcomes for the reward screen: premium navigation, dismissal, or an error.
 */
package com.lorsania.app.fragments.rewards

sealed interface RewardEffect {
    class NavigateToPremium(val premium: String): RewardEffect
    object Dismiss: RewardEffect
    class ErrorMessage(val code: Int, val desc: String): RewardEffect
}
