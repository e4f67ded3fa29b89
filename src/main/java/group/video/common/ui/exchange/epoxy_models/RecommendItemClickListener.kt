/*
 * Turns a tap on a recommended cover into the scroller's callback, passing the book id at that
 * position as a string plus the whole recommend.
 */
package group.video.common.ui.exchange.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class RecommendItemClickListener(private val scroller: ExchangeHorizontalScroller) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        scroller.listener?.invoke(scroller.recommend.books.orEmpty()[position].id.toString(), scroller.recommend)
    }
}
