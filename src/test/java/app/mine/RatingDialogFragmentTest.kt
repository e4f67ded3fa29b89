package app.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating prompt: "rate" opens this app's listing in the Play Store and closes the prompt. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogFragmentTest {
    @Test
    fun rateOpensThePlayStoreListing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prompt = RatingDialogFragment()
        // showNow commits at once, so requireView works on the next line.
        prompt.showNow(activity.supportFragmentManager, "rating")

        prompt.requireView().findViewById<View>(R.id.rating)!!.performClick()
        // Idling lets the click's dismissal run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=${activity.packageName}", opened.dataString)
        assertEquals("com.android.vending", opened.`package`)
        assertFalse(prompt.isAdded)
    }
}
