// Stand-in for the home screen's ad launchers: ads are not rebuilt, so the pop ad and the screen
// ad show nothing.
package app.home

import androidx.fragment.app.FragmentManager

fun launchPopAd(index: Int, fm: FragmentManager, source: String) {
}

fun launchScreenAd(pagePath: String, adId: String?, force: Boolean, fm: FragmentManager) {
}
