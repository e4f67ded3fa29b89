/*
 * Makes clickable text use a fixed colour of its own.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A tappable span drawn in [linkColor]; [backgroundColor] is its highlight colour. */
abstract class ColorClickableSpan(val linkColor: Int, val backgroundColor: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after super, which applies the paint's link colour and underline, so only
        // the colour changes.
        ds.color = linkColor
    }
}
