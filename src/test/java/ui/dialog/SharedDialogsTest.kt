package ui.dialog

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The shared dialogs show their texts; each button runs its action and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(): NormalDialog {
        val dialog = NormalDialog.create("Remove book", "Remove it from the library?", "Keep", "Remove")
        dialog.show(activity.supportFragmentManager, "normal")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun NormalDialog.text(id: Int) = requireDialog().findViewById<TextView>(id)!!

    @Test
    fun showsTextsAndConfirmRunsTheAction() {
        var confirmed = 0
        var cancelled = 0
        val dialog = show().apply { onConfirmAction = { confirmed++ }; onCancelAction = { cancelled++ } }
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Remove book", dialog.text(R.id.title).text.toString())
        assertEquals("Remove", dialog.text(R.id.positive).text.toString())

        dialog.text(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertEquals(0, cancelled)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun negativeButtonRunsTheCancelAction() {
        var cancelled = 0
        val dialog = show().apply { onCancelAction = { cancelled++ } }
        dialog.text(R.id.negative).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cancelled)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun forcedUpdateDialogStaysOnOutsideTapAndUpdates() {
        var updated = 0
        val dialog = UpdateVersionDialog.factory.create("New version", "Please update", "Quit", "Update", false)
        dialog.onPositiveClick = { updated++ }
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.requireDialog()
        assertFalse(shadowOf(window).isCancelableOnTouchOutside)

        window.findViewById<TextView>(R.id.positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, updated)
        assertFalse(dialog.isAdded)
    }
}
