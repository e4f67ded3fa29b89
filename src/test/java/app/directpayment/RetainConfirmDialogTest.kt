/*
 * Shows RetainConfirmDialog twice on one activity, tapping leave and then stay. Each tap must
 * remove the dialog and call exactly one callback. tap idles the main looper after show, so the
 * dialog's views exist, and again after the click, so dismissal has run before isAdded is read.
 * answers collects across both taps, which lets the last assertion check both order and count.
 */
package app.directpayment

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

/** The leave/stay confirm after giving up the retain offer: each button closes it and answers once. */
@RunWith(RobolectricTestRunner::class)
class RetainConfirmDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<String>()

    private fun tap(buttonId: Int): RetainConfirmDialog {
        val dialog = RetainConfirmDialog().setCallback(object : RetainConfirmDialog.RetainConfirmCallback {
            override fun onConfirm() { answers += "leave" }
            override fun onCancel() { answers += "stay" }
        })
        dialog.show(activity.supportFragmentManager, RetainConfirmDialog.TAG)
        // show commits its transaction asynchronously; idling runs it before requireDialog.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireDialog().findViewById<TextView>(buttonId)!!.performClick()
        // Runs the pending dismissal, so isAdded is false when read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun leaveAndStayAnswerAndClose() {
        assertFalse(tap(R.id.tv_leave).isAdded)
        assertFalse(tap(R.id.tv_stay).isAdded)
        // A callback fired twice would add a third entry and fail here.
        assertEquals(listOf("leave", "stay"), answers)
    }
}
