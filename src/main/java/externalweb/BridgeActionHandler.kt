/*
 * Runs when a menu item is tapped: an "action" string in the bundle is dispatched through the
 * fragment's delegate with an empty JSON object, and the menu closes in either case.
 */
package externalweb

import android.os.Bundle
import group.video.common.ui.web.ExternalWebFragment
import org.json.JSONObject

internal class BridgeActionHandler(
    private val fragment: ExternalWebFragment,
    private val menuSheet: ExternalWebMenuFragment
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getString("action") != null) {
            fragment.delegate.dispatch(bundle.getString("action"), JSONObject())
        }
        menuSheet.dismiss()
    }
}
