/*
 * Shows the Prime success dialog in a bare FragmentActivity and checks its text. It then taps OK
 * and verifies that the dismiss action ran exactly once and that the dialog is no longer added.
 */
package app.store2

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "Prime activated" dialog: OK runs the follow-up action and closes it. */
@RunWith(RobolectricTestRunner::class)
class PrimeSuccessDialogFragmentTest {
    @Test
    fun okRunsTheFollowUpAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var followUps = 0
        // The counter is captured by the lambda, so the later assertion counts every call of
        // dismissAction.
        val dialog = PrimeSuccessDialogFragment().apply { dismissAction = { followUps++ } }
        dialog.show(activity.supportFragmentManager, "prime")
        // show commits the fragment asynchronously; idling the main looper lets the dialog and its
        // views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val content = dialog.requireDialog().findViewById<TextView>(R.id.prime_content)!!
        assertEquals("Prime activated", content.text.toString())
        dialog.requireDialog().findViewById<TextView>(R.id.prime_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, followUps)
        assertFalse(dialog.isAdded)
    }
}
