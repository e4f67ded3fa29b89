/*
 * Frame view that shows a StoreRecommend's channels as a list of named cover images. The caller
 * sets recommend, then calls updateCategories, which re-registers the touch listener and hands
 * recommend.channels to CategoryAdapter. removeTouchListener detaches that listener when the view
 * is done, and adapterOf lets code outside the class reach the private adapter.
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
import app.home.models.ChannelsItemClickListener
import imageloader.ImageLoader
import imageoptions.ImageOptions
import app.model.Channel
import app.model.StoreRecommend

class ChannelsItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        @JvmStatic fun adapterOf(item: ChannelsItem) = item.categoryItemAdapter
    }

    private val categoryItemAdapter: CategoryAdapter by lazy { CategoryAdapter() }

    /**
     * Created once per view, so the same instance can be removed and re-added.
     */
    private val itemTouchListener by lazy { ChannelsItemClickListener(this) }

    lateinit var recommend: StoreRecommend

    var listener: ((String, String) -> Unit)? = null

    /**
     * Lazy inflation with attachToParent true adds the layout to this view on first access, which
     * happens in updateCategories or removeTouchListener.
     */
    private val binding: NestedRecyclerBinding by lazy {
        NestedRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateCategories() {
        with(binding.recyclerView) {
            // Removing first keeps the listener registered once even when updateCategories runs
            // again on the same view.
            removeOnItemTouchListener(itemTouchListener)
            addOnItemTouchListener(itemTouchListener)
        }
        // recommend must be set first; reading it before assignment throws
        // UninitializedPropertyAccessException.
        categoryItemAdapter.setNewData(recommend.channels)
    }


    fun removeTouchListener() {
        binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
    }


    class CategoryAdapter : BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.item_home_recommend_channel) {
        override fun convert(helper: BaseViewHolder, item: Channel) {

            helper.setText(R.id.channel_name, item.channelName)
            // Both placeholder and error use the banner placeholder image, so a tile shows it
            // while loading and on failure.
            ImageLoader.with(mContext).load(item.img)
                    .placeholder(R.drawable.banner_placeholder)
                    .error(R.drawable.banner_placeholder)
                    .apply(ImageOptions.defaultOptions())
                    .into(helper.getView<ImageView>(R.id.channel_cover))

        }
    }
}
