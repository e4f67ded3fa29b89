package app.callbacks

import app.model.Pagination
import app.model.ReadLogItem
import com.lorsania.app.fragments.history.HistoryAction2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    /** A history page marked by the library check goes on to its next page, not to its total. */
    @Test
    fun checkedHistoryPageKeepsItsNextPage() {
        val entry = ReadLogItem(101, "b", 1, "c", 1, 0, 0, "", null, "0", 0, "", false)
        val loaded = MultiCallback(Pagination(listOf(entry), 45, 2, null), 3).apply(listOf("101")) as HistoryAction2.Loaded
        assertTrue(loaded.history[0].inLibrary)
        assertEquals(2, loaded.count)
    }
}
