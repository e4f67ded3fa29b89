/*
 * Opens the catalog as a dialog on the child fragment manager and passes the screen's book id and
 * last chapter id.
 */
package com.lorsania.app.fragments.video

import androidx.core.os.bundleOf
import app.catalog.CatalogFragment

class VideoIndexOpener(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        CatalogFragment().apply {
            arguments = bundleOf("book_id" to screen.mBookId, "chapter_id" to screen.lastChapterId)
        }.show(screen.childFragmentManager, "VideoIndexDialogFragment")
    }
}
