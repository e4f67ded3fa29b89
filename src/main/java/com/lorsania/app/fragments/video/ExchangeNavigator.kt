/*
 * Clears the screen's paying flag, then navigates to the exchange page; PlayerEventHandler's
 * action 32 does the same.
 */
package com.lorsania.app.fragments.video

import androidx.navigation.fragment.findNavController
import com.lorsania.app.R

class ExchangeNavigator(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        screen.isPaying = false
        screen.findNavController().navigate(R.id.action_to_exchangeFragment)
    }
}
