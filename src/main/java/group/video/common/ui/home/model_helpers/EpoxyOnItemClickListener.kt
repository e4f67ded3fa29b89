package group.video.common.ui.home.model_helpers

import app.home.ItemSensorData

/**
 * Only position is required; item, tag and sensorData default to null.
 */
interface EpoxyOnItemClickListener {
    /**
     * @param position position of the clicked item
     * @param item the clicked item; cast it as needed
     */
    fun onClick(position: Int, item: Any? = null, tag: String? = null, sensorData: ItemSensorData? = null)
}
