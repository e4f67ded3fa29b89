/*
 * Receives the outcome of loading the share image. Either way the loading dialog comes down first.
 * On success the share sheet is dismissed before Facebook's dialog opens, so that dialog is the
 * only one left.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

/** Receives the share image of [fragment]: shares it to Facebook as a photo, or gives up on a failed load. */
class ShareImageListener(private val fragment: ShareFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.loadingDialog.dismiss()
        fragment.dismiss()
        val content = SharePhotoContent.Builder()
            .addPhoto(SharePhoto.Builder().setBitmap(resource).build())
            .build()
        // AUTOMATIC mode leaves the choice of share mode to the Facebook SDK.
        ShareDialog(fragment).show(content, ShareDialog.Mode.AUTOMATIC)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.loadingDialog.dismiss()
    }

    /**
     * Left empty because the bitmap is only handed to SharePhoto, so this target holds no view or
     * field to clear.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
