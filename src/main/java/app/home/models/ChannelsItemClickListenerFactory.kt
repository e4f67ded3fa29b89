/*
 * Builds a new ChannelsItemClickListener for the given item on each call.
 */
package app.home.models

import group.video.common.ui.home.epoxy_models.ChannelsItem

internal class ChannelsItemClickListenerFactory(
  private val item: ChannelsItem
) : () -> Any by {
  ChannelsItemClickListener(item)
}
