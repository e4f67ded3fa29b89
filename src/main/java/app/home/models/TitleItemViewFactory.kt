/*
 * Each invocation inflates item_home_recommend_title_new as the TitleItem's child, adds it to that
 * item, and returns the typed StoreItemTitleChronometerBinding rather than Any.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreItemTitleChronometerBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.TitleItem

class TitleItemViewFactory(
  private val context: Context,
  private val item: TitleItem
) : () -> StoreItemTitleChronometerBinding by {
  StoreItemTitleChronometerBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.item_home_recommend_title_new, item, false)
      .also { item.addView(it) }
  )
}
