package app.subscribe

import android.view.View
import app.model.CostBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.ui.subscribe.record.SubscribeRecordFragment
import navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * Opens the tapped CostBook through the record fragment's navigation controller, passing its
 * bookId as a string together with "0".
 */
class RecordItemClickListener(val fragment: SubscribeRecordFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's adapter rather than the adapter argument, and a
        // null item does nothing.
        val item = fragment.adapter.data[position] as CostBook?
        item?.let {
            Navigator.openBook(fragment.findNavController(), item.bookId.toString(), "0")
        }
    }
}
