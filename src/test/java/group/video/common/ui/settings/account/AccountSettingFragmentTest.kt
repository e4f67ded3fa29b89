/*
 * Signs in on the server provided by ServerTest and links two accounts through the repository. It
 * then opens the account settings screen, unlinks Google through its confirm dialog and reads the
 * account list back from the server. The order matters: sign-in, links, screen, confirm, reread.
 * settle keeps idling the main looper so server answers reach the views in between.
 */
package group.video.common.ui.settings.account

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import accountsettings.UnbindConfirmDialog
import app.account.AuthRepository
import app.account.UserRepositoryImpl
import com.lorsania.app.R
import fakebackend.ServerTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Linked accounts: the server's links show as switched on, and an unlink confirmed in the dialog reaches the server. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingFragmentTest : ServerTest() {
    /**
     * Up to 50 rounds: while the condition is false, sleep 100 ms and idle the main looper. It
     * returns without failing at the limit, so the assertions that follow each call do the
     * checking.
     */
    private fun settle(until: () -> Boolean) =
        repeat(50) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun confirmedUnlinkRemovesTheAccount() {
        AuthRepository(AppLocale.store).verifyCode(1L, "accounts-1").subscribeOn(Schedulers.io()).blockingGet()
        val repository = UserRepositoryImpl(AppLocale.store)
        // These two blocking calls put the google and facebook links in place before the screen
        // opens, so it starts with both shown.
        repository.submitFeedback("google-token-1", "google")!!.subscribeOn(Schedulers.io()).blockingAwait()
        repository.submitFeedback("facebook-token-1", "facebook")!!.subscribeOn(Schedulers.io()).blockingAwait()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = AccountSettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val google = screen.requireView().findViewById<SwitchCompat>(R.id.google_switch)!!
        // Waits until the switch is on and mUser can be read; runCatching turns a read that throws
        // into not ready.
        settle { google.isChecked && runCatching { screen.mUser }.isSuccess }
        assertTrue(google.isChecked)

        // The tap is expected to open UnbindConfirmDialog in the child fragment manager under that
        // tag; idling lets that transaction run.
        screen.requireView().findViewById<android.view.View>(R.id.link_to_google)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("UnbindConfirmDialog") as UnbindConfirmDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The switch going off shows that the unlink answer has come back to the screen.
        settle { !google.isChecked }

        assertFalse(google.isChecked)
        // Read fresh from the server, so only facebook should remain after the google unlink.
        val sites = repository.fetchAuthorInfo()!!.subscribeOn(Schedulers.io()).blockingGet()!!.accounts.map { it.site }
        assertEquals(listOf("facebook"), sites)
    }
}
