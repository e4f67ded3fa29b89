/*
 * Handles taps in the feedback image grid. The add tile opens the gallery, first requesting
 * storage permissions on API 23+ when not all of them are granted. An image tile opens
 * PreviewActivity with the URIs of every image item. Any other item type is ignored.
 */
package feedback

import android.os.Build
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.ui.feedback.preview.PreviewActivity
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment
import group.video.common.ui.feedback.submit.SubmitFeedBackImgAdapter

internal class FeedbackImageClickListener(private val fragment: SubmitFeedBackFragment) :
    OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.data[position] as MultiItemEntity) {
            is SubmitFeedBackImgAdapter.AddItem -> {
                // Runtime permissions exist only from API 23 (M), so older devices open the
                // gallery directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.hasAllPermissions()) {
                        fragment.openGallery()
                    } else {
                        // The needed permissions are kept on the fragment as an array. The result
                        // arrives in the fragment's permission callback with request code 1.
                        fragment.storagePermissions = fragment.permissionsNeeded.toTypedArray()
                        fragment.requestPermissions(fragment.storagePermissions, 1)
                    }
                } else {
                    fragment.openGallery()
                }
            }

            is SubmitFeedBackImgAdapter.ImgItem -> {
                // Filtering skips the add tile and other non-image entries, so only picked images
                // are previewed.
                val list = mutableListOf<SubmitFeedBackImgAdapter.ImgItem>()
                for (data in fragment.imgAdapter.data) {
                    if (data is SubmitFeedBackImgAdapter.ImgItem) {
                        list.add(data)
                    }
                }
                val urls = list.map { it.uri.toString() }
                // URIs are passed in adapter order, and the tapped adapter position is the start
                // index.
                PreviewActivity.LAUNCHER.start(
                    fragment.requireContext(),
                    urls.toTypedArray(),
                    position
                )
            }

            else -> {}
        }
    }
}
