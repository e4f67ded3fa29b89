/*
 * Nested-scroll host around a RecyclerView that shows store navigation entries as icon-and-title
 * cells in a four-column grid. The caller sets storeNavigation, then calls updateData, which
 * re-registers the touch listener, installs the grid layout manager and loads the list.
 * removeTouchListener detaches the listener when finished.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import dimens.Dimens as DensityUtils
import imageloader.ImageLoader
import imageoptions.ImageOptions
import app.model.StoreNavigation
import elritix.io.component.widget.NestedScrollableHost

class NavigatorItem(context: Context, attrs: AttributeSet?) : NestedScrollableHost(context, attrs) {

    private val recyclerView = RecyclerView(context, attrs)

    private val adapter = Adapter(context)

    var listener: ((navigation: StoreNavigation) -> Unit)? = null

    private val itemTouchListener by lazy { NavigatorClickListener(this) }

    /**
     * Must be set before updateData, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var storeNavigation: List<StoreNavigation>

    init {
        addView(recyclerView)
        with(recyclerView) {
            adapter = this@NavigatorItem.adapter
            // Without an item animator, new data appears without change animations.
            itemAnimator = null
            clipToPadding = true
            setPadding(DensityUtils.dpToPx(0), 0, DensityUtils.dpToPx(0), 0)
        }
    }

    class Adapter(context: Context) : BaseQuickAdapter<StoreNavigation, BaseViewHolder>(R.layout.cqsc_store_type_navigation) {
        override fun convert(helper: BaseViewHolder, navigation: StoreNavigation) {
            helper.setText(R.id.store_item_navigation_name, navigation.title)
            // No placeholder or error image is set, unlike the other rows, so a cell stays blank
            // until its icon loads.
            ImageLoader.with(mContext).load(navigation.icon)
                    .apply(ImageOptions.defaultOptions())
                    .into(helper.getView<ImageView>(R.id.store_item_navigation_icon))
        }
    }

    fun updateData() {
        with(recyclerView) {
            // Removing first keeps a single registration across repeated updateData calls.
            removeOnItemTouchListener(itemTouchListener)
            addOnItemTouchListener(itemTouchListener)
            // A new GridLayoutManager is made on each call; until the first call the RecyclerView
            // has no layout manager and shows no items.
            layoutManager = GridLayoutManager(context, 4)
        }
        adapter.setNewData(storeNavigation)
    }

    fun removeTouchListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }
}
