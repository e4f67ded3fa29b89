package com.lorsania.app.fragments.video

import app.catalog.CatalogFragment

class VideoIndexOpener(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // Each call creates and shows a new dialog instance under this tag.
        CatalogFragment.newInstance(screen.mBookId, screen.lastChapterId)
            .show(screen.childFragmentManager, "VideoIndexDialogFragment")
    }
}
