/*
 * Frame view that wraps a RecommendBannerView and reports banner clicks and banner visibility to
 * its owner. The caller sets banners and the two listeners, then calls setupBanners, which wraps
 * each banner in BannerItem and wires the click and indicator callbacks. onStateChanged records
 * the latest state. Visibility reports combine the banner view's current index with that stored
 * state.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorsania.app.R
import app.binding.HomeRecommendBinding
import group.video.common.widgets.RecommendBannerView
import app.model.StoreRecommendBanner
import java.util.Objects

class HomeBannerItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        @JvmField val INITIAL_STATE: Int = 0
    }

    private val binding: HomeRecommendBinding by lazy {
        HomeRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun logBinding() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * Starts at 6, so indicator moves before any state change report the banner as not visible.
     */
    private var state = 6

    // States 5 and 6 report the current banner as visible and hidden respectively
    fun onStateChanged(state: Int) {
        when (state) {
            3 -> {
                Objects.toString(binding.root)
                this.state = state
            }
            4 -> {
                Objects.toString(binding.root)
                this.state = state
            }
            5 -> {
                Objects.toString(binding.root)
                // banners must be set and hold the current index here; an index outside banners
                // throws IndexOutOfBoundsException.
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition, true)
                this.state = state
            }
            6 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition, false)
                this.state = state
            }
        }
    }

    /**
     * Read from the banner view on each access rather than cached.
     */
    private val currentBannerPosition: Int
        get() = binding.homeRecommendBanner.currentIndex

    lateinit var banners: List<StoreRecommendBanner>

    var listener: ((position: Int, banner: StoreRecommendBanner) -> Unit)? = null

    var visibleChangeListener: ((banner: StoreRecommendBanner, position: Int, visible: Boolean) -> Unit)? = null

    fun setupBanners() {
        binding.homeRecommendBanner.adapter.placeholderRes = R.drawable.banner_placeholder
        binding.homeRecommendBanner.adapter.errorRes = R.drawable.banner_placeholder
        binding.homeRecommendBanner.setData(banners.map { BannerItem(it) })
        // The cast succeeds because BannerItem.getItem returns the wrapped StoreRecommendBanner.
        binding.homeRecommendBanner.setOnItemClickListener { banner, position ->
            listener?.invoke(position, banner.item as StoreRecommendBanner)
        }
        // Visible is true for any stored state other than 6; for example, after state 5, moving to
        // index 2 calls visibleChangeListener(banners[2], 2, true).
        binding.homeRecommendBanner.setOnIndicatorPositionChangedListener { position ->
            visibleChangeListener?.invoke(banners[position], position, state != 6)
        }
    }

    /**
     * Adapts a StoreRecommendBanner to the banner view's item interface, supplying its image URL,
     * its title and the banner itself.
     */
    inner class BannerItem(val banner: StoreRecommendBanner) : RecommendBannerView.BannerItem<Any> {
        override fun getImageUrl(): String {
            return banner.img
        }

        override fun getName(): String {
            return banner.title
        }

        override fun getItem(): Any {
            return banner
        }
    }
}
