/*
 * Intents the reward view model filters by type into its streams.
 */
package com.lorsania.app.fragments.rewards

sealed interface RewardEvent2 { 
    object DialogShown: RewardEvent2
    class SelectDay(val day: Int): RewardEvent2
    object Refresh: RewardEvent2
    object Start: RewardEvent2
}
