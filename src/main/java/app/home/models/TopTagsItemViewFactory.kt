/*
 * Each invocation inflates recommend_home_toptags_new using the TopTagsItem for layout params,
 * attaches the root through addView, and returns a FlowLayoutBinding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.FlowLayoutBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.TopTagsItem

class TopTagsItemViewFactory(
  private val context: Context,
  private val item: TopTagsItem
) : () -> FlowLayoutBinding by {
  FlowLayoutBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.recommend_home_toptags_new, item, false)
      .also { item.addView(it) }
  )
}
