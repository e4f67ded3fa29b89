package app.listeners

import app.home.ItemSensorData
import com.lorsania.app.fragments.video.PaymentLayout
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * Forwards item clicks to the layout's handler and drops sensorData; does nothing while that handler
 * is null.
 */
internal class PaymentItemClickListener(
    private val layout: PaymentLayout
) : EpoxyOnItemClickListener {
    override fun onClick(position: Int, item: Any?, tag: String?, sensorData: ItemSensorData?) {
        layout.onEpoxyItemClick?.invoke(position, item, tag)
    }
}
