/*
 * Passes a click on an adapter row to the ChannelsWithTitleItem listener with that banner's link
 * and title, indexing recommend.banners rather than channels.
 */
package app.home.models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.ui.home.epoxy_models.ChannelsWithTitleItem

class ChannelsWithTitleItemClickListener(
  private val item: ChannelsWithTitleItem
) : OnItemClickListener() {
  override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    // Skipped when listener is null; banners must be non-null and reach position.
    item.listener?.invoke(
      item.recommend.banners!![position].appLink,
      item.recommend.banners!![position].title
    )
  }
}
