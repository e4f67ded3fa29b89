/*
 * Launches PreviewActivity through its LAUNCHER with three image paths and start index 2, then
 * builds the activity from the intent the host recorded. After the looper idles, the pager should
 * sit on the third page and the indicator row should hold three dots. Only the dot at index 2
 * should use the selected drawable.
 */
package group.video.common.ui.feedback.preview

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image preview opens at the tapped image, with one dot per image and that one lit. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @Test
    fun opensAtTheTappedImage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreviewActivity.LAUNCHER.start(host, arrayOf("file:///a.jpg", "file:///b.jpg", "file:///c.jpg"), 2)

        // Robolectric records the started intent on the host's shadow rather than launching it, so
        // the activity is built from nextStartedActivity to get the same extras.
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.previewPager.currentItem)
        assertEquals(3, activity.indicatorContainer.childCount)
        assertSame(activity.selectedDot, (activity.indicatorContainer.getChildAt(2) as ImageView).drawable)
        assertSame(activity.defaultDot, (activity.indicatorContainer.getChildAt(0) as ImageView).drawable)
    }
}
