/*
 * Carries a bring-into-view request from composable content to the Android View hosting it,
 * through View.requestRectangleOnScreen.
 */
package bringintoview

import android.graphics.Rect
import android.view.View
import geometry.Bounds
import layout.Coordinates
import util.ImageLoader

internal class ViewRectResponder(private val view: View) : BringIntoViewParent {

    override fun bringChildIntoView(localRect: Bounds, coordinates: Coordinates) {
        // The rect is offset by what ImageLoader.positionInRoot returns for the coordinates. Each
        // edge is then truncated toward zero by toInt, so 10.9 becomes 10. Passing false as
        // immediate lets the parent scroll smoothly.
        val rect = localRect.offsetBy(ImageLoader.positionInRoot(coordinates))
        view.requestRectangleOnScreen(
            Rect(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            ),
            false
        )
    }
}
