/*
 * Frame view that shows a StoreRecommend's banners as titled cover tiles. It follows the same
 * steps as the untitled channel row: set recommend, then call updateCategories to re-register the
 * touch listener and load recommend.banners into TitleCategoryAdapter. Call removeTouchListener
 * when finished. adapterOf exposes the private adapter to code outside the class.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import app.binding.NestedRecyclerBinding
import app.home.models.ChannelsWithTitleItemClickListener
import imageloader.ImageLoader
import imageoptions.ImageOptions
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import elritix.io.component.widget.IconTextView

class ChannelsWithTitleItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        @JvmStatic
        fun adapterOf(item: ChannelsWithTitleItem) = item.categoryItemAdapter
    }

    private val categoryItemAdapter: TitleCategoryAdapter by lazy { TitleCategoryAdapter() }

    /**
     * One lazily created instance, so the remove and add calls always refer to the same object.
     */
    private val itemTouchListener by lazy { ChannelsWithTitleItemClickListener(this) }

    lateinit var recommend: StoreRecommend

    var listener: ((String, String) -> Unit)? = null

    /**
     * Inflated with attachToParent true, so the first access adds the layout as this view's child.
     */
    private val binding: NestedRecyclerBinding by lazy {
        NestedRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateCategories() {
        with(binding.recyclerView) {
            // Removing before adding avoids stacking duplicate listeners when updateCategories
            // runs again.
            removeOnItemTouchListener(itemTouchListener)
            addOnItemTouchListener(itemTouchListener)
        }
        // Throws UninitializedPropertyAccessException if recommend has not been set.
        categoryItemAdapter.setNewData(recommend.banners)
    }


    fun removeTouchListener() {
        binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
    }


    class TitleCategoryAdapter : BaseQuickAdapter<StoreRecommendBanner, BaseViewHolder>(R.layout.item_home_recommend_channel_with_title) {
        override fun convert(helper: BaseViewHolder, item: StoreRecommendBanner) {

            helper.getView<IconTextView>(R.id.channel_name).setText(item.title)
            // Placeholder and error both fall back to the banner placeholder image.
            ImageLoader.with(mContext).load(item.img)
                    .placeholder(R.drawable.banner_placeholder)
                    .error(R.drawable.banner_placeholder)
                    .apply(ImageOptions.defaultOptions())
                    .into(helper.getView<ImageView>(R.id.channel_cover))
        }
    }
}
