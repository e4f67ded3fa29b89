/*
 * Passes a book item's visibility change and sensor data to the fragment's list view model under
 * "recommend_more"; null sensor data makes invoke throw.
 */
package app.garlefen

import app.home.ItemSensorData
import app.model.Book
import group.video.common.ui.home.more.HomeMoreFragment

class GarleFenVisibilityHandler(private val fragment: HomeMoreFragment) : (Boolean, Book, ItemSensorData?) -> Unit {
    override fun invoke(visible: Boolean, book: Book, sensorData: ItemSensorData?) {
        fragment.listViewModel.scheduleSensor(visible, "recommend_more", sensorData!!)
    }
}
