/*
 * Reports a tap on a ranking book cell to the RankingRecommendItem's listener as the book id
 * string plus the shared recommend, and ignores the tap while no listener is set.
 */
package group.video.common.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class RankingClickListener(private val item: RankingRecommendItem) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        item.listener?.also { it(item.recommend.books!![position].id.toString(), item.recommend) }
    }
}
