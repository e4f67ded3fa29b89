/*
 * Forwards a tapped menu bundle to the menu's current onBundleCallback, if it is set.
 */
package externalweb

import android.os.Bundle

internal class MenuCallbackHandler(private val menuFragment: ExternalWebMenuFragment) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        menuFragment.onBundleCallback?.invoke(bundle)
    }
}
