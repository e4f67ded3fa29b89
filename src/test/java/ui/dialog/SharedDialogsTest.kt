/*
 * Drives the app's NormalDialog, UpdateVersionDialog and ShareDialog inside a Robolectric
 * FragmentActivity that setup() has already brought to the resumed state. Each test shows a dialog
 * through the activity's fragment manager and then idles the main looper, so the queued fragment
 * transaction runs before any view is looked up. Every click is followed by another idle, so that
 * a dismissal has committed before isAdded is read. The share test also walks the activity through
 * pause and resume to check how the dialog judges a return from the share target.
 */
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
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import org.robolectric.shadows.ShadowToast

/** The shared dialogs show their texts; each button runs its action and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {
    /**
     * setup() runs create, start, postCreate, resume and visible in turn, so a fragment can be
     * shown straight away.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    private fun show(): NormalDialog {
        val dialog = NormalDialog.create("Remove book", "Remove it from the library?", "Keep", "Remove")
        dialog.show(activity.supportFragmentManager, "normal")
        // show() only queues a fragment transaction. Idling the looper runs it, so requireDialog
        // and the dialog's views exist when this method returns.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Looks a view up in the dialog's window. The !! makes a missing id fail the test at once with
     * a NullPointerException.
     */
    private fun androidx.fragment.app.DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id)!!

    @Test
    fun showsTextsAndConfirmRunsTheAction() {
        var confirmed = 0
        var cancelled = 0
        // The two counters let the test check that exactly one action ran: confirm once and cancel
        // never.
        val dialog = show().apply { onConfirmAction = { confirmed++ }; onCancelAction = { cancelled++ } }
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Remove book", dialog.text(R.id.title).text.toString())
        assertEquals("Remove", dialog.text(R.id.positive).text.toString())

        // performClick runs the button's listener directly. The idle that follows lets the
        // dismissal transaction finish before isAdded is read.
        dialog.text(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertEquals(0, cancelled)
        // isAdded false means the fragment was removed, so the button also dismissed the dialog.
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
        // With false as the last argument, the dialog is expected not to close on a tap outside
        // it.
        val dialog = UpdateVersionDialog.factory.create("New version", "Please update", "Quit", "Update", false)
        dialog.onPositiveClick = { updated++ }
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.requireDialog()
        // The shadow reports the flag set by setCanceledOnTouchOutside, which Dialog itself offers
        // no public getter for.
        assertFalse(shadowOf(window).isCancelableOnTouchOutside)

        // Clicking the update button should run onPositiveClick once and then dismiss the dialog.
        window.findViewById<TextView>(R.id.positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, updated)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun shareSendsTitleAndLinkAndAQuickReturnIsAFailure() {
        val dialog = ShareDialog().apply {
            // The share text is built from the title and link arguments, and dialog_title only
            // fills the heading.
            arguments = bundleOf("dialog_title" to "Share to", "title" to "Episode 1", "link" to "https://x.test/b/7")
        }
        dialog.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Share to", dialog.text(R.id.share_title).text.toString())

        // The Facebook entry starts a chooser, which nextStartedActivity returns. The actual send
        // intent sits inside the chooser as EXTRA_INTENT.
        dialog.text(R.id.tv_facebook).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The send intent is pinned to the Facebook package, and its text is the title and link
        // joined by a newline.
        assertEquals("com.facebook.katana", send.`package`)
        assertEquals("Episode 1\nhttps://x.test/b/7", send.getStringExtra(Intent.EXTRA_TEXT))

        // An immediate pause and resume counts as a failed share: a toast appears and the dialog
        // stays open.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        // This time the pause lasts 1100 ms of real time before resume, which the dialog is
        // expected to treat as a completed share and close.
        controller.pause()
        Thread.sleep(1100) // the dialog times the pause with the wall clock
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
