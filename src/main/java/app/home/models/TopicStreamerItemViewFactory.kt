/*
 * Each invocation inflates home_store_type_topic_streamer_new into the TopicStreamerItem, adds the
 * root explicitly after a non-attaching inflate, and returns StoreTopicItemBinding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreTopicItemBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.TopicStreamerItem

class TopicStreamerItemViewFactory(
  private val context: Context,
  private val item: TopicStreamerItem
) : () -> StoreTopicItemBinding by {
  StoreTopicItemBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.home_store_type_topic_streamer_new, item, false)
      .also { item.addView(it) }
  )
}
