/*
 * Packs the four values into the dialog's arguments under fixed keys. desc goes under "content",
 * and null values are stored as null.
 */
package share

import androidx.core.os.bundleOf
import ui.dialog.ShareDialog

/** The share sheet ([ShareDialog]) for a page's share request. */
object ShareDialogFragment {
    @JvmStatic
    fun newInstance(title: String, desc: String?, imageUrl: String?, link: String?): ShareDialog = ShareDialog().apply {
        arguments = bundleOf("title" to title, "content" to desc, "image_url" to imageUrl, "link" to link)
    }
}
