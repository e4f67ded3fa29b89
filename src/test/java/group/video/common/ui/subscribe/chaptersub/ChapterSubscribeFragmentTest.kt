/*
 * Checks the unlock records for one series in two ways. End to end, a signed-in device unlocks an
 * episode through the API service, and ChapterSubscribeFragment, given book_id 102, must list only
 * that episode. Directly, ChapterListViewModel runs on an in-line CatalogApi whose first request
 * succeeds and whose later ones fail.
 */
package group.video.common.ui.subscribe.chaptersub

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import api.service.CatalogApi
import app.account.AuthRepository
import app.model.CostDetail
import chapter.ChapterListViewModel
import com.lorsania.app.R
import fakebackend.FakeBackend
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ResourceStatus
import java.io.IOException

/** The episodes unlocked in one series, from the replacement server's unlock records. */
@RunWith(RobolectricTestRunner::class)
class ChapterSubscribeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            // Runs once, before any test in the class.
            FakeBackend.start()
        }
    }

    @Test
    fun unlockedEpisodesOfTheSeriesAreListed() {
        AuthRepository(AppLocale.store).verifyCode(1L, "records-device").subscribeOn(Schedulers.io()).blockingGet()
        // Episode 3 of series 102 is the first paid one; unlocking it spends coins and leaves a record.
        AppLocale.api.service.getChapter2(102, 102003, 1).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ChapterSubscribeFragment().apply { arguments = bundleOf("book_id" to 102) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val until = System.currentTimeMillis() + 10_000
        var titles = emptyList<String>()
        // Polls for up to 10 seconds until any bound row has a record title; if none arrives, the
        // assertion fails.
        while (titles.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val rv = screen.requireView().findViewById<RecyclerView>(R.id.record_list_view)!!
            val adapter = rv.adapter!!
            // Binds a fresh holder for each position; rows without the record title view drop out
            // through mapNotNull.
            titles = (0 until adapter.itemCount).mapNotNull { pos ->
                adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }
                    .itemView.findViewById<TextView>(R.id.item_chapter_record_title)?.text?.toString()
            }
            Thread.sleep(20)
        }
        assertEquals(listOf("Episode 3"), titles)
    }

    /** A further page that fails keeps the episodes already loaded in the failure it posts. */
    @Test
    fun aFailedPageKeepsTheLoadedEpisodes() {
        val row = CostDetail(1, 102, 102003, 25, 0, 0, 0, "Episode 3", false)
        // Only fetchBooksPage matters here: offset 0 succeeds with one row and any other offset
        // fails with an IOException.
        val api = object : CatalogApi {
            override fun fetchCategories(categoryId: Int) = null
            override fun fetchBooksPage(categoryId: Int, page: Int): Single<List<CostDetail>> =
                if (page == 0) Single.just(listOf(row)) else Single.error(IOException("offline"))
            override fun fetchAuthors(categoryId: Int) = null
            override fun fetchTags(categoryId: Int) = null
        }
        // Construction already loads offset 0, and Single.just emits at once, so the row is held
        // before fetchMore runs.
        val viewModel = ChapterListViewModel(102, api)
        // fetchMore asks from offset 1, the count of rows held, and the API fails that request.
        viewModel.fetchMore()
        // The failure status arrives with the earlier row still as its data.
        assertTrue(viewModel.records.value!!.status is ResourceStatus.Failure)
        assertEquals(listOf(row), viewModel.records.value!!.data)
    }
}
