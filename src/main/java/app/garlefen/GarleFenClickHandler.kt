/*
 * Handles a tap on a book. It calls Router.openBook with the fragment's nav controller, the book
 * id as text and "0", then records the click, using index 0 wherever sensor data is missing.
 */
package app.garlefen

import analytics.SensorsAnalytics
import app.home.ItemSensorData
import app.model.Book
import androidx.navigation.fragment.findNavController as navController
import navigation.Navigator as Router
import group.video.common.ui.home.more.HomeMoreFragment

class GarleFenClickHandler(private val fragment: HomeMoreFragment) : (Book, ItemSensorData?) -> Unit {
    override fun invoke(book: Book, sensorData: ItemSensorData?) {
        Router.openBook(fragment.navController(), book.id.toString(), "0")
        SensorsAnalytics.trackItemClick(
            sensorData?.indexInGroup ?: 0,
            sensorData?.indexInPage ?: 0,
            sensorData?.recommendId,
            "recommend_more",
            book.id.toString()
        )
    }
}
