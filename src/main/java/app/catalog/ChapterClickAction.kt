/*
 * Handles a chapter click in the catalog. A VIP chapter only shows a toast and leaves the dialog
 * open. Any other chapter is passed by id to the shared player view model, and then the dialog is
 * dismissed.
 */
package app.catalog

import app.listeners.VideoPlayerViewModel
import utils.ListUtils
import app.model.Chapter
import com.lorsania.app.R

class ChapterClickAction(private val fragment: CatalogFragment) : Function2<Chapter, Boolean, Unit> {

    override fun invoke(chapter: Chapter, isVip: Boolean) {
        if (isVip) {
            ListUtils.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.video_catalog_vip_toast)
            )
        } else {
            with(CatalogFragment) {
                VideoPlayerViewModel.play(fragment.playViewModel, chapter.id, 0, false, false, true)
            }
            fragment.dismiss()
        }
    }
}
