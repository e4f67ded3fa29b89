/*
 * Forwards a tap on a navigator cell to the item's listener with the storeNavigation entry at the
 * tapped position, and does nothing while the listener is null.
 */
package group.video.common.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class NavigatorClickListener(private val item: NavigatorItem) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        item.listener?.invoke(item.storeNavigation[position])
    }
}
