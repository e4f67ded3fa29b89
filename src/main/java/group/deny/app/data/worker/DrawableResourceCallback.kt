/*
 * Glide listener that reports the first entry of the operation list to the sync listener once a
 * drawable has loaded.
 */
package group.deny.app.data.worker

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import app.model.ActOperationList

import api.service.SyncListener

class DrawableResourceCallback(
  private val syncListener: SyncListener,
  private val actOperationList: ActOperationList
): RequestListener<Drawable> {

  override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
    syncListener.onUpdate(actOperationList.list[0])
    // True marks the load as handled, so Glide does not set the drawable on the target itself.
    return true
  }

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
    // False leaves the failure to Glide.
    return false
  }
}
