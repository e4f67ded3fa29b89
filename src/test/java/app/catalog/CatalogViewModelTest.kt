package app.catalog

import app.account.ServerSessionTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The episode catalog of one series, from the replacement server through the app's locator. */
@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest : ServerSessionTest() {
    @Test
    fun theCatalogListsTheSeriesEpisodes() {
        val vm = CatalogViewModel.ViewModelFactory(101).create(CatalogViewModel::class.java)
        val chapters = next(vm.chapters) { it.isNotEmpty() }
        assertEquals(setOf(101), chapters.map { it!!.bookId }.toSet())
        assertEquals(vm.bookInfo.value!!.chapterCount, chapters.size)
    }
}
