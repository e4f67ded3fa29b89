/*
 * Handles clicks on items inside a Dialog6. A type-1 click that carries a Book logs a dialog-click
 * event, opens that book through the dialog's nav controller and dismisses the dialog. Every
 * click, whatever its type or item, is then reported through trackPopupClick with the dialog's
 * action detail.
 */
package app.dialog

import analytics.EventLogger
import analytics.SensorsAnalytics
import app.home.ItemSensorData
import app.model.Book
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import navigation.Navigator

class ActionDetailClickListener(
    private val dialog: Dialog6
) : EpoxyOnItemClickListener {

    override fun onClick(type: Int, item: Any?, name: String?, sensorData: ItemSensorData?) {
        if (type == 1 && item != null && item is Book) {
            EventLogger.mFbLogger.logEvent(
                "event_dialog_click",
                bundleOf(
                    "position" to dialog.pageName,
                    "event_id" to dialog.mActionDetail.id.toString()
                )
            )
            Navigator.openBook(NavHostFragment.findNavController(dialog), item.id.toString(), "0")
            dialog.dismiss()
        }
        // This runs after the branch, so it also fires for non-book clicks, and it reads
        // dialog.mActionDetail after dismiss() when a book was opened.
        SensorsAnalytics.trackPopupClick(
            dialog.mActionDetail.id.toString(),
            "1",
            dialog.mActionDetail.sensorPosition,
            dialog.mActionDetail.sensorChannel,
            dialog.mActionDetail.sensorExtra
        )
    }
}
