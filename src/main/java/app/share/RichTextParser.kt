/*
 * Splits a string with inline tags such as <a:...> and <c:...> into tokens and turns those tokens
 * into styled text. parse fills tokens in source order: raw text between tags, plus a token for
 * each "a" or "c" start tag that holds the tag's trimmed content. End tags yield no token.
 * toSpannable walks the tokens and styles the raw text right after a start tag as a clickable link
 * or a foreground color. parse must run before toSpannable, and listener receives link clicks.
 */
package app.share

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class RichTextParser(val source: String) {

    fun interface Listener {
        fun onTagClick(tag: String)
    }

    data class Token(val type: Int, val prefix: String, val value: String)

    /**
     * Cleared and rebuilt on each parse call; empty until the first one.
     */
    val tokens = ArrayList<Token>()
    var listener: Listener? = null

    fun parse() {
        tokens.clear()
        var m = TAG_PATTERN.find(source, 0)
        var endIndex = 0
        while (m != null) {
            // Text between the previous tag and this one becomes a raw token; two adjacent tags
            // add nothing between them.
            if (m.range.first > endIndex) {
                tokens.add(Token(TOKEN_TYPE_RAW, "", source.substring(endIndex, m.range.first)))
            }
            val groups = m.groupValues
            val slash = groups[1]
            val prefix = groups[2]
            val content = groups[3]
            if (slash.isEmpty()) {
                // start tag
                if (prefix == "a")
                    // The prefix field gets the slash group, which is empty here, not "a" or "c";
                    // only the type tells the tags apart.
                    tokens.add(Token(TOKEN_TYPE_LINK, slash, content.trim()))
                else if (prefix == "c")
                    tokens.add(Token(TOKEN_TYPE_COLOR, slash, content.trim()))
            } else if (slash == "/") {
                // end tag
            }
            // range.last is inclusive, so adding 1 points just past the '>'.
            endIndex = m.range.last + 1
            m = m.next()
        }
        // A trailing raw token is always added, even when it is empty. For example, "Hi
        // <a:help>Help</a>" gives raw "Hi ", link "help", raw "Help" and raw "".
        tokens.add(Token(TOKEN_TYPE_RAW, "", source.substring(endIndex)))
    }

    companion object {
        const val TOKEN_TYPE_RAW = 0x00
        const val TOKEN_TYPE_LINK = 0x01
        const val TOKEN_TYPE_COLOR = 0x02

        /**
         * The groups are an optional slash, the letter a or c, then everything up to '>' with no
         * angle brackets. The colon and the spaces around it are optional, so "<c #FF0000>" also
         * matches.
         */
        private val TAG_PATTERN = Regex("<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>")

        fun RichTextParser.toSpannable(context: Context): CharSequence {
            val sb = SpannableStringBuilder()
            var lastStartTag: Token? = null
            for (token in tokens) {
                when (token.type) {
                    // Raw text with no pending start tag is added without styling.
                    TOKEN_TYPE_RAW -> if (lastStartTag == null) {
                        sb.append(token.value)
                    } else {
                        val text = SpannableString(token.value)
                        when (lastStartTag.type) {
                            TOKEN_TYPE_LINK -> {
                                val linkColor =
                                    Color.parseColor("#005AF2")
                                val backgroundColor =
                                    Color.parseColor("#005AF2")
                                text.setSpan(
                                    LinkSpan(
                                        this@toSpannable,
                                        lastStartTag,
                                        0,
                                        linkColor,
                                        backgroundColor
                                    ), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            TOKEN_TYPE_COLOR -> text.setSpan(
                                ForegroundColorSpan(Color.parseColor(lastStartTag.value)),
                                0,
                                text.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        sb.append(text)
                        // a start tag styles only the text that directly follows it
                        lastStartTag = null
                    }
                    // A second start tag before any raw text replaces the first one, so only the
                    // later tag applies.
                    TOKEN_TYPE_LINK, TOKEN_TYPE_COLOR -> {
                        lastStartTag = token
                    }
                }
            }
            return sb
        }
    }
}
