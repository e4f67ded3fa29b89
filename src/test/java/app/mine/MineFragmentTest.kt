/*
 * Signs a user in through AuthRepository and then opens MainActivity on its Mine tab through
 * laterStart, after which the test drives the real views. Work finishes on background threads, so
 * every wait goes through settle, which alternates sleeping with idling the main looper. One test
 * checks that sharing opens the share dialog and enqueues one unique FinishBenefitsWorker job. The
 * other edits the nickname on the profile screen and expects the new name on Mine after going
 * back.
 */
package app.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.account.AuthRepository
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import com.lorsania.app.LaterStartTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.utils.AppUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab as MainActivity opens it from its link, with a Facebook-signed-in user of the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : LaterStartTest() {
    /**
     * Polls up to 50 times, 100 ms apart (about 5 s at most), idling the main looper between
     * tries. It returns quietly if the condition never holds, so the assertions after it report
     * the failure.
     */
    private fun settle(until: () -> Boolean) =
        repeat(50) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

    private fun start(): MainActivity {
        // What LoginFragment does with the token that the Facebook SDK hands back.
        AuthRepository(AppLocale.store).checkUsername("fb-mine-1").subscribeOn(Schedulers.io()).blockingGet()
        return laterStart("mine").get()
    }

    @Test
    fun shareOpensTheShareSheetAndQueuesTheReward() {
        val activity = start()
        activity.findViewById<View>(R.id.share)!!.performClick()
        // Walks from the nav host through its primary navigation fragment to the fragment in
        // main_home_container, whose child manager holds the share dialog.
        val mine = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.main_home_container)!!
        settle { mine.childFragmentManager.findFragmentByTag("ShareDialogFragment") != null }

        assertNotNull(mine.childFragmentManager.findFragmentByTag("ShareDialogFragment"))
        // Exactly one entry under the unique FinishBenefitsWorker name shows that the reward was
        // queued once.
        assertEquals(1, AppUtils.workManager.getWorkInfosForUniqueWork("FinishBenefitsWorker").get().size)
    }

    @Test
    fun nicknameChangedOnProfileShowsOnMine() {
        val activity = start()
        fun nick() = activity.findViewById<TextView>(R.id.account_center_header_nick)?.text?.toString()
        val badge = activity.findViewById<TextView>(R.id.message_text)!!
        // Waits until both the nickname and the unread badge have been filled in.
        settle { !nick().isNullOrEmpty() && badge.text.isNotEmpty() }
        assertEquals("ID: ${AppLocale.userId()}", activity.findViewById<TextView>(R.id.account_center_header_id)!!.text.toString())
        assertEquals("3", badge.text.toString()) // the three unread messages

        activity.findViewById<View>(R.id.cl_sign_in)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.findViewById<EditText>(R.id.nick_name)!!
        settle { edit.text.isNotEmpty() }
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // The action is performed once before and once after the text is set, so the new nickname
        // is entered between the two calls.
        menu.performIdentifierAction(R.id.profile_edit, 0)
        edit.setText("Night reader")
        menu.performIdentifierAction(R.id.profile_edit, 0)
        // A condition that never holds makes settle wait all 50 rounds, which gives the save time
        // to finish.
        settle { false }
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back returns to Mine, which must then show the saved nickname.
        settle { nick() == "Night reader" }

        assertEquals("Night reader", nick())
    }
}
