/*
 * Turns a tap on a book cell in a HorizontalScroller's list into a call to the scroller's
 * listener, passing the tapped book's id as a string along with the whole recommendation.
 */
package group.video.common.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HorizontalScrollerClickListener(private val scroller: HorizontalScroller) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        scroller.listener?.also {
            it(
                    scroller.recommend.books!![position].id.toString(),
                    scroller.recommend
            )
        }
    }
}
