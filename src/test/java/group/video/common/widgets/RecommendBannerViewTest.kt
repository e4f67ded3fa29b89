/*
 * Drives RecommendBannerView's auto-scroll with Robolectric's paused main looper: idleFor advances
 * the clock, and each five-second step is expected to move the carousel one page. Banner is a
 * minimal BannerItem whose url also serves as its name and item. The first test follows paging,
 * the indicator drawables, wraparound and the click callback. The second replaces the data while
 * the view is attached and checks that paging goes on.
 */
package group.video.common.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home banner carousel advances every five seconds, moves its indicator and reports taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendBannerViewTest {
    private class Banner(val url: String) : RecommendBannerView.BannerItem<String> {
        override fun getImageUrl() = url
        override fun getName() = url
        override fun getItem() = url
    }

    @Test
    fun pagesEveryFiveSecondsAndReportsShownAndClickedBanners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built in code with no attribute set.
        val banner = RecommendBannerView(activity, null)
        val shown = mutableListOf<Int>()
        banner.setOnIndicatorPositionChangedListener { shown += it }
        // As in a list row: bound first, then attached, which starts the auto-scroll.
        banner.setData(listOf(Banner("a"), Banner("b"), Banner("c")))
        activity.setContentView(banner)
        // Three banners give three indicator views, and paging starts at index 0.
        assertEquals(0, banner.currentIndex)
        assertEquals(3, banner.indicatorContainer.childCount)

        // Five seconds is one step, to index 1. The listener's first report is 1, the selected
        // drawable moves to indicator 1 and indicator 0 goes back to the normal one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, banner.currentIndex)
        assertEquals(1, shown.first())
        assertSame(banner.indicatorSelected, (banner.indicatorContainer.getChildAt(1) as ImageView).drawable)
        assertSame(banner.indicatorNormal, (banner.indicatorContainer.getChildAt(0) as ImageView).drawable)

        // Ten more seconds is two steps with three banners: 1 to 2, then 2 wraps round to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, banner.currentIndex)

        val clicked = mutableListOf<Any?>()
        banner.setOnItemClickListener { item, position -> clicked.addAll(listOf(item.item, position)) }
        // The holder at banner.position is the page now on screen, and its click is expected to
        // pass the item a and the index 0.
        banner.recyclerView.findViewHolderForAdapterPosition(banner.position)!!.itemView.performClick()
        assertEquals(listOf("a", 0), clicked)
    }

    @Test
    fun keepsPagingWhenDataIsSetAgainWhileShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = RecommendBannerView(activity, null)
        banner.setData(listOf(Banner("a"), Banner("b"), Banner("c")))
        activity.setContentView(banner)
        // A refreshed feed binds new banners into the attached, running carousel.
        banner.setData(listOf(Banner("d"), Banner("e")))

        // With two banners after the refresh, five seconds still moves to index 1, so setting new
        // data did not stop the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, banner.currentIndex)
    }
}
