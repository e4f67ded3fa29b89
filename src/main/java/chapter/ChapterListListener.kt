/*
 * Reads the tapped row from the adapter's data and navigates with the hosting fragment's
 * NavController.
 */
package chapter

import android.view.View
import androidx.navigation.fragment.findNavController
import app.model.CostDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
import navigation.Navigator

/** A tap on an unlocked episode's row opens its series. */
class ChapterListListener(val fragment: ChapterSubscribeFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null entry at the position ends the tap without navigating.
        val item = adapter.data[position] as CostDetail? ?: return
        // The numeric book id is passed as text.
        Navigator.openBook(fragment.findNavController(), item.bookId.toString(), "0")
    }
}
