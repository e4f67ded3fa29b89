/*
 * Each invocation inflates home_recommend_banner with the HomeBannerItem as layout parent, adds
 * the root to that item, and returns it bound as HomeRecommendBinding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.HomeRecommendBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.HomeBannerItem

class HomeBannerItemViewFactory(
  private val context: Context,
  private val item: HomeBannerItem
) : () -> Any by {
  HomeRecommendBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.home_recommend_banner, item, false)
      .also { item.addView(it) }
  )
}
