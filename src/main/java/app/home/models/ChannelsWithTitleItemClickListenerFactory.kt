/*
 * Returns a fresh ChannelsWithTitleItemClickListener bound to the given item each time it is
 * invoked.
 */
package app.home.models

import group.video.common.ui.home.epoxy_models.ChannelsWithTitleItem

class ChannelsWithTitleItemClickListenerFactory(
  private val item: ChannelsWithTitleItem
) : () -> Any by {
  ChannelsWithTitleItemClickListener(item)
}
