/*
 * Banner card for a topic. bindBanner loads the banner image and title and sets a click handler on
 * the whole card, while notifyVisibilityChanged passes visibility changes on to
 * visibleChangeListener. recommendBanner must be assigned before either runs, and the view binding
 * is inflated lazily through TopicStreamerItemViewFactory.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.widget.FrameLayout
import app.binding.StoreTopicItemBinding
import com.lorsania.app.R
import app.home.models.TopicStreamerItemViewFactory
import app.ui.epoxy.ClickHandler
import imageloader.ImageLoader
import app.model.StoreRecommendBanner
import imageoptions.ImageOptions
import java.util.Objects

class TopicStreamerItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding: StoreTopicItemBinding by lazy(TopicStreamerItemViewFactory(context, this))

    var listener: (((String, StoreRecommendBanner) -> Unit))? = null
    /**
     * Called with true when the card reports visibility state 5 and with false on state 6.
     */
    var visibleChangeListener: (((Boolean, StoreRecommendBanner) -> Unit))? = null
    lateinit var recommendBanner: StoreRecommendBanner
    lateinit var posId: String

    fun debugLog() {
        // The computed values are discarded.
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * Only states 5 and 6 reach visibleChangeListener; every other value, including any outside 0
     * to 6, leaves it uncalled.
     */
    fun notifyVisibilityChanged(visibilityState: Int) {
        when (visibilityState) {

            0 -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                Objects.toString(binding.root)
            }
            4 -> {
                Objects.toString(binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, recommendBanner)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, recommendBanner)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindBanner() {
        // The same banner placeholder is shown while the image loads and when the load fails.
        ImageLoader.with(binding.storeTopicCover.context)
                .load(recommendBanner.img)
                .error(R.drawable.banner_placeholder)
                .placeholder(R.drawable.banner_placeholder)
                .apply(ImageOptions.defaults())
                .into(binding.storeTopicCover)

        binding.storeTopicName.setText(recommendBanner.title)

        // The click handler is set on the whole FrameLayout rather than only the cover, so a tap
        // anywhere on the card goes to ClickHandler.
        setOnClickListener(ClickHandler(this, 10))
    }


}
