/*
 * Opens MainActivity through LaterStartTest's laterStart and walks from Mine through the help
 * center to the feedback form. The first test covers the form end to end: the type grid, the
 * submission reaching the backend, the thread in My feedback, and a reply shown under it. The
 * other tests cover the storage-permission path, where a refusal followed by a grant in settings
 * must still open the gallery, and a recreate while the form is on top. Each step clicks real
 * views and settles the main looper, because answers arrive from background threads.
 */
package group.video.common.ui.feedback.submit

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
import app.account.UserRepositoryImpl
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import com.lorsania.app.LaterStartTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Feedback written from Mine's help center, as MainActivity shows it, reaches the replacement server with the type picked;
 * its thread in My feedback takes a reply, shown under it.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitFeedBackFragmentTest : LaterStartTest() {
    /**
     * Up to 50 rounds: while the condition is false, sleep 100 ms and idle the main looper. It
     * never fails on its own and leaves that to the next assertion.
     */
    private fun settle(until: () -> Boolean) =
        repeat(50) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

    /** Signs in with [code], starts on Mine and opens the feedback form from the help center. */
    private fun openForm(code: String) = run {
        // Sign-in is awaited before the activity starts.
        AuthRepository(AppLocale.store).verifyCode(1L, code).subscribeOn(Schedulers.io()).blockingGet()
        // The controller is what openForm returns, so a test can later recreate the activity.
        val controller = laterStart("mine")
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.help_center)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.feedback_action)!!.performClick()
        // The form counts as open once its text input exists.
        settle { activity.findViewById<View>(R.id.feed_back_edit_input) != null }
        controller
    }

    @Test
    fun submittedFeedbackReachesTheServerWithItsTextAndPickedTypeAndTakesAReply() {
        val activity = openForm("submit-1").get()
        val types = activity.findViewById<RecyclerView>(R.id.type_grid_group)!!
        // Reads laid-out children, so the grid must really be measured; the size check below
        // requires every row to have a non-zero width and height.
        val rows = (0 until types.childCount).map { types.getChildAt(it) }
        assertEquals(listOf("Playback", "Payment", "Account", "Content", "Other"),
            rows.map { it.findViewById<TextView>(R.id.submit_feedback_label_name)?.text.toString() })
        assertTrue(rows.all { it.width > 0 && it.height > 0 })
        rows[2].performClick() // "Account", type 3
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.feed_back_edit_input)!!.setText("The sound is late by a second")
        activity.findViewById<View>(R.id.feed_back_submit)!!.performClick()
        // Reads this device's feedback back through the user repository, as text and type pairs.
        val server = UserRepositoryImpl(AppLocale.store)
        fun sent() = server.fetchComments(0)!!.subscribeOn(Schedulers.io()).blockingGet()!!.map { it!!.feedContent to it.feedType }
        // Waits until the backend holds anything; the list must then be exactly this one item,
        // with type 3.
        settle { sent().isNotEmpty() }

        assertEquals(listOf("The sound is late by a second" to 3), sent())
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Feedback submitted", ShadowToast.getTextOfLatestToast())
        // After a successful submit, the form's input is gone from the hierarchy.
        assertNull(activity.findViewById<View>(R.id.feed_back_edit_input))

        /** From the help center the first time; after a reply the form has gone back to My feedback already. */
        fun openThread(): RecyclerView {
            // The ?. makes this click do nothing when the help center's My feedback action is not
            // on screen, which is what happens on the second call.
            activity.findViewById<View>(R.id.feedback_action_mine)?.performClick()
            settle { (activity.findViewById<RecyclerView>(R.id.user_feed_list)?.childCount ?: 0) > 0 }
            // Opens the thread in the first row of My feedback.
            activity.findViewById<RecyclerView>(R.id.user_feed_list)!!.getChildAt(0).performClick()
            settle { (activity.findViewById<RecyclerView>(R.id.feed_detail_list)?.childCount ?: 0) > 0 }
            return activity.findViewById(R.id.feed_detail_list)!!
        }
        // The thread holds a single row at this point.
        assertEquals(1, openThread().childCount) // the feedback, and no staff reply row
        activity.findViewById<View>(R.id.feed_reply_submit)!!.performClick()
        settle { activity.findViewById<View>(R.id.feed_back_edit_input) != null }
        activity.findViewById<EditText>(R.id.feed_back_edit_input)!!.setText("Still late today")
        activity.findViewById<View>(R.id.feed_back_submit)!!.performClick()
        // Waits for the reply toast specifically, because the earlier submit toast stays the
        // latest one until the reply's toast appears.
        settle { ShadowToast.getTextOfLatestToast() == "Reply submitted" }
        assertEquals("Reply submitted", ShadowToast.getTextOfLatestToast())

        val thread = openThread()
        // The reply arrives as a second row under the feedback. The size check below catches a row
        // that binds its text but has no size.
        settle { thread.childCount == 2 }
        assertEquals("The sound is late by a second", thread.getChildAt(0).findViewById<TextView>(R.id.feedback_detail_content)!!.text.toString())
        val reply = thread.getChildAt(1).findViewById<TextView>(R.id.feedback_reply_user_content)!!
        assertEquals("Still late today", reply.text.toString())
        assertTrue(reply.width > 0 && reply.height > 0)
    }

    @Test
    fun grantingStorageBeforeTheDialogsGrantOpensTheGallery() {
        val activity = openForm("submit-2").get()
        // The form is the primary navigation fragment of the nav host inside the activity.
        val form = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SubmitFeedBackFragment

        // Refused at first, then granted in the system settings before Grant is tapped.
        val storage = android.Manifest.permission.READ_EXTERNAL_STORAGE
        // Calls the result handler directly with request code 1 and a denial, as if the system
        // prompt had been refused; the form's own request_permissions_dialog is looked up
        // afterwards.
        form.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // Granting on the application shadow makes later permission checks pass before Grant is
        // tapped.
        shadowOf(activity.application).grantPermissions(storage)
        shadowOf(Looper.getMainLooper()).idle()
        // Taps Grant on the form's permissions dialog, found by its tag among the form's child
        // fragments.
        form.childFragmentManager.findFragmentByTag("request_permissions_dialog")!!.requireView().findViewById<View>(R.id.positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The gallery must be started as an ACTION_PICK intent from the activity.
        assertEquals(android.content.Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun rotatingOnTheFormKeepsTheAppRunning() {
        // Because openForm returns the controller, recreate can rebuild the activity with the form
        // on top and its saved state restored.
        val controller = openForm("submit-3")
        // The main screen under the form has no view; saving its state must not need one.
        val rotated = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The rebuilt activity still shows main_home_navigation.
        assertTrue(rotated.findViewById<View>(R.id.main_home_navigation)!!.isShown)
    }
}
