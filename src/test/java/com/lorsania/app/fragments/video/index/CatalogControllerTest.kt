/*
 * Feeds CatalogController the same two locked chapters twice and checks that, after the rebuild,
 * only the first one carries the first-lock marker. The looper is idled so the controller's model
 * build runs before the adapter's models are read.
 */
package com.lorsania.app.fragments.video.index

import android.os.Looper
import app.model.Chapter
import catalog.CatalogItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The episode catalogue's lock markers. */
@RunWith(RobolectricTestRunner::class)
class CatalogControllerTest {
    @Test
    fun aRebuildMarksTheFirstLockedEpisodeAgain() {
        val controller = CatalogController("0")
        // Both chapters are vip with price 30, and their titles are their ids.
        val locked = listOf(1, 2).map { Chapter(id = it, bookId = 101, title = "$it", vip = 1, price = 30, videoInfo = null) }
        controller.setChapters(locked)
        // The second identical call is the rebuild under test.
        controller.setChapters(locked)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected list [true, false] means the marker is set again on a rebuild and is never
        // carried to the second locked chapter.
        assertEquals(listOf(true, false), controller.adapter.copyOfModels.map { (it as CatalogItemModel).firstLockVip })
    }
}
