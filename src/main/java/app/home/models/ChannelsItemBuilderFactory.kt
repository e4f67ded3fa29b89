/*
 * Singleton factory that returns a new ChannelsItem.CategoryAdapter on every call.
 */
package app.home.models

import group.video.common.ui.home.epoxy_models.ChannelsItem

object ChannelsItemBuilderFactory : () -> Any by {
  ChannelsItem.CategoryAdapter()
}
