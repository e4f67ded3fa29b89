package app.dialog

import analytics.EventLogger
import analytics.SensorsAnalytics
import app.home.ItemSensorData
import app.model.Book
import bundles.BundleUtils
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import prefs.AppPrefs
import report.ReportHelper

class ActionDetailClickListener(
    private val dialog: VideoTouchListener
) : EpoxyOnItemClickListener {

    override fun onClick(type: Int, item: Any?, name: String, sensorData: ItemSensorData) {
        // Only a type 1 click on a Book logs, reports the book id and dismisses. Other clicks
        // leave the dialog open.
        if (type == 1 && item != null && item is Book) {
            EventLogger.mFbLogger.logEvent(
                "event_dialog_click",
                BundleUtils.bundleOf(
                    "position" to dialog.pageName,
                    "event_id" to dialog.mActionDetail.id.toString()
                )
            )
            ReportHelper.report(AppPrefs.getUserId(dialog), item.id.toString(), "0")
            dialog.dismissDialog(false, false)
        }
        // Recorded for every click, including those skipped above.
        SensorsAnalytics.trackPopupClick(
            dialog.mActionDetail.id.toString(),
            "1",
            dialog.mActionDetail.sensorPosition,
            dialog.mActionDetail.sensorChannel,
            dialog.mActionDetail.sensorExtra
        )
    }
}
