/*
 * Maps a touch to the character under it and dispatches it to the first ClickableSpan there.
 */
package touch

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** Finds the clickable span under a touch on [textView] and clicks it when the finger lifts. */
class LinkTouchHandler(private val textView: TextView) {
    fun handle(event: MotionEvent): Boolean {
        val text = textView.text as? Spanned ?: return false
        val layout = textView.layout ?: return false
        // Example: x 50, left padding 10 and scroll 0 give a layout x of 40.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val span = text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (event.action == MotionEvent.ACTION_UP) span.onClick(textView)
        // Every event over a span is consumed, but only the up event clicks it, and false leaves
        // other touches to the view.
        return true
    }
}
