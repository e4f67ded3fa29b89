package group.deny.app.data.worker

import android.graphics.drawable.Drawable

import m5.e_2

import app.model.ActOperationList

import api.service.SyncListener

/**
 * Only the first entry of the list is reported, and an empty list throws here.
 */
class DrawableResourceCallback(
  private val syncListener: SyncListener,
  private val actOperationList: ActOperationList
): e_2<Drawable> {

  override fun a(resource: Drawable?): Boolean {
    syncListener.onUpdate(actOperationList.list[0])
    return true
  }

  override fun b() {

  }
}
