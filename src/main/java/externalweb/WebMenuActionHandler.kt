/*
 * Applies each menu action to the fragment's WebView. Refresh restarts the progress bar and
 * reloads, and back and forward move through history. Report saves a JPEG snapshot of the page to
 * the cache directory. It then opens ReportErrorDialog with the page URL and the snapshot path,
 * using fragment.webTitle briefly to carry that path.
 */
package externalweb

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import group.video.common.ui.web.ExternalWebFragment
import java.io.FileOutputStream
import java.io.OutputStream

internal class WebMenuActionHandler(private val fragment: ExternalWebFragment) : (WebMenuAction) -> Unit {
    override fun invoke(action: WebMenuAction) {
        when (action) {
            WebMenuAction.REFRESH -> {
                // The bar is reset to 0 and shown before reloading, so it climbs from empty for
                // the new load.
                fragment.binding.webProgress.progress = 0
                fragment.binding.webProgress.visibility = View.VISIBLE
                fragment.binding.webView.reload()
            }

            WebMenuAction.BACK -> {
                fragment.binding.webView.goBack()
            }

            WebMenuAction.FORWARD -> {
                fragment.binding.webView.goForward()
            }

            WebMenuAction.REPORT -> {
                // Snapshot the page into the cache dir and attach it to the report dialog
                val webView = fragment.binding.webView
                // drawingCache only yields a bitmap while the cache is enabled, so this must come
                // before the read.
                webView.isDrawingCacheEnabled = true
                val b = webView.drawingCache
                try {
                    try {
                        val photoFile: String =
                            fragment.requireActivity().cacheDir.toString() + "/webview_snapshot.jpg"
                        val out: OutputStream = FileOutputStream(photoFile)
                        // JPEG quality 70, written to a fixed file name that each report
                        // overwrites.
                        b.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        out.close()
                    } catch (e: Exception) {
                        e.message!!
                    }
                } finally {
                    // These steps sit in finally, so the bitmap is recycled and the cache disabled
                    // and destroyed even when writing fails. The path is stored whether or not the
                    // write succeeded.
                    b?.recycle()
                    webView.isDrawingCacheEnabled = false
                    webView.destroyDrawingCache()
                    fragment.webTitle = fragment.requireActivity().cacheDir
                        .toString() + "/webview_snapshot.jpg"
                }
                val url = webView.url
                val photoFile = fragment.webTitle
                val dialog = ReportErrorDialog()
                val args = Bundle()
                // The dialog receives its inputs under "web_url" and "photo_file".
                args.putString("web_url", url)
                args.putString("photo_file", photoFile)
                dialog.arguments = args
                dialog.show(fragment.childFragmentManager, null)
                fragment.webTitle = null
            }
        }
    }
}
