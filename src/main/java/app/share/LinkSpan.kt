/*
 * Clickable colored span for a link token: a click sends the token's value to the parser's
 * listener, if one is set. Drawing keeps the base colors but never underlines the text.
 */
package app.share

import android.text.TextPaint
import android.view.View
import span.ColorClickableSpan

class LinkSpan(
    val parser: RichTextParser,
    val token: RichTextParser.Token,
    val index: Int,
    linkColor: Int,
    backgroundColor: Int,
) : ColorClickableSpan(linkColor, backgroundColor) {
    override fun onClick(widget: View) {
        parser.listener?.onTagClick(token.value)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after the base call so it overrides whatever that call set.
        ds.isUnderlineText = false
    }
}
