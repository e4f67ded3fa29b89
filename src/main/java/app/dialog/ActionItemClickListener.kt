/*
 * Opens a book when a row of the exit-dialog adapter is tapped. The row's item id goes to
 * Navigator as the book id, the tap is reported through trackPopupClick, and only then is the
 * DialogType4 dismissed.
 */
package app.dialog

import analytics.SensorsAnalytics
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.video.common.view.actiondialog.DialogType4
import androidx.navigation.fragment.NavHostFragment
import navigation.Navigator

internal class ActionItemClickListener(
    private val adapter: DialogType4.ExitDialogUserActionPopActionDetailAdapter,
    private val dialog: DialogType4
) : OnItemClickListener() {

    override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The adapter's item id at the tapped position is sent as the book id.
        val id = adapter.getItemId(position).toString()
        Navigator.openBook(NavHostFragment.findNavController(dialog), id, "0")
        SensorsAnalytics.trackPopupClick(
            dialog.mActionDetail.id.toString(),
            "1",
            dialog.mActionDetail.sensorPosition,
            dialog.mActionDetail.sensorChannel,
            dialog.mActionDetail.sensorExtra
        )
        // Dismissal comes last, after navigation and tracking have read the dialog's nav
        // controller and action detail.
        dialog.dismiss()
    }
}
