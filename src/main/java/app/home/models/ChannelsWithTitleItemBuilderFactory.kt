/*
 * Singleton factory returning a new ChannelsWithTitleItem.TitleCategoryAdapter on each invocation.
 */
package app.home.models

import group.video.common.ui.home.epoxy_models.ChannelsWithTitleItem

object TitleCategoryAdapterBuilderFactory : () -> Any by {
  ChannelsWithTitleItem.TitleCategoryAdapter()
}
