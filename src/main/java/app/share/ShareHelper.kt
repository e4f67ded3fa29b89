/*
 * Builds a plain-text ACTION_SEND intent and opens the system chooser for it, masking e-mail
 * domains in the shared text.
 */
package app.share

import android.content.Context
import android.content.Intent
import com.lorsania.app.R

object ShareHelper {

    // Hides the domain name of e-mail addresses, e.g. name@***.com
    @JvmStatic
    fun maskEmails(source: String): String =
        Regex("([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})")
            .replace(source) { "${it.groupValues[1]}***${it.groupValues[3]}" }

    @JvmStatic
    fun shareText(context: Context, title: String, content: String?, link: String?, id: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The subject keeps the unmasked title; only EXTRA_TEXT is masked.
        intent.putExtra(Intent.EXTRA_SUBJECT, title)

        val maskedTitle = maskEmails(title)
        val maskedContent = maskEmails(content ?: "")

        val builder = StringBuilder(maskedTitle).apply {
            append("\n")
            append(maskedContent)
            // A non-empty id takes the place of the link; the link is added only when id is null
            // or empty. A null content still leaves an empty line after the title.
            if (id.isNullOrEmpty()) {
                if (link != null) {
                    append("\n")
                    append(link)
                }
            } else {
                append("\n")
                append(id)
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, builder.toString())
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }
}
