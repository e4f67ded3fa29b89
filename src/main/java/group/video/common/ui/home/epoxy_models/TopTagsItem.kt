/*
 * Renders a recommendation's top tags as a flow of tag chips and rebuilds them from recommend each
 * time bindTags runs, so recommend must be assigned first.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.FlowLayoutBinding
import app.callbacks2.CallbackDispatcher
import com.lorsania.app.R
import app.home.models.TopTagsItemViewFactory
import app.model.StoreRecommend

/**
 * Top Tags Item of Store Recommend
 */
class TopTagsItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding: FlowLayoutBinding by lazy(TopTagsItemViewFactory(context, this))

    var listener: ((String) -> Unit)? = null
    lateinit var recommend: StoreRecommend

     fun bindTags() {
       // Clearing first keeps a rebind from stacking new chips on top of old ones; a null topTags
       // leaves the layout empty.
       binding.flowLayout.removeAllViews()

        for (topTag in recommend.topTags.orEmpty()) {
            // Each chip is inflated with attachToRoot set to false so the flow layout's params
            // apply, then added by hand.
            val childView = LayoutInflater.from(context).inflate(R.layout.item_home_toptag, binding.flowLayout, false)
            val text = childView.findViewById<TextView>(R.id.tv_tag)
            text?.setText(topTag.tagName)
            binding.flowLayout.addView(childView)
        }

        binding.flowLayout.setItemClickListener(CallbackDispatcher(this, 19))
    }
}
