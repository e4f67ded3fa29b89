/*
 * Each invocation inflates recommend_home_channels into the ChannelsItem, binds it as
 * NestedRecyclerBinding, and sets up its RecyclerView as a horizontal list fed by
 * ChannelsItem.adapterOf(item) before returning the binding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NestedRecyclerBinding
import com.lorsania.app.R
import decoration.SpacingDecoration
import group.video.common.ui.home.epoxy_models.ChannelsItem

class ChannelsItemViewFactory(
  private val context: Context,
  private val item: ChannelsItem
) : () -> Any by {
  val binding = NestedRecyclerBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.recommend_home_channels, item, false)
      .also { item.addView(it) }
  )

  with(binding.recyclerView) {
    layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
    adapter = ChannelsItem.adapterOf(item)
    // Spacing is 20 on top and left and 12 on right and bottom, added as one decoration to this
    // freshly inflated list.
    val spacing = SpacingDecoration.Builder()
    spacing.topSpacing = 20
    spacing.leftSpacing = 20
    spacing.rightSpacing = 12
    spacing.bottomSpacing = 12
    addItemDecoration(SpacingDecoration(spacing))
  }

  binding
}
