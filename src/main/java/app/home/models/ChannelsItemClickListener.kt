/*
 * Turns a click on an adapter row into a call to the ChannelsItem listener, passing that channel's
 * link and name.
 */
package app.home.models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.ui.home.epoxy_models.ChannelsItem

internal class ChannelsItemClickListener(
  private val item: ChannelsItem
) : OnItemClickListener() {
  override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    // Does nothing when listener is null; otherwise channels must be non-null and cover position,
    // so position 2 reads channels[2].
    item.listener?.invoke(
      item.recommend.channels!![position].appLink,
      item.recommend.channels!![position].channelName
    )
  }
}
