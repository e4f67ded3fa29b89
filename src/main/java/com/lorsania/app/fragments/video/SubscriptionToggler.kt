/*
 * Passes the number and liked flag through to the player view model's cancelOrAdd.
 */
package com.lorsania.app.fragments.video

class SubscriptionToggler(private val screen: VideoPlayerScreen) : (Int, Boolean) -> Unit {
    override fun invoke(num: Int, isLiked: Boolean) {
        screen.playerViewModel.cancelOrAdd(num, isLiked)
    }
}
