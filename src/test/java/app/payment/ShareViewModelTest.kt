/*
 * Toggles the system_share flag in the global_pref_2 preferences, signs a device in, and checks
 * what ShareViewModel(0) holds right after construction.
 */
package app.payment

import android.content.Context
import app.model.ShareInfo
import fakebackend.ServerTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs

/** The player's "share to unlock" offer: loaded from the server only while sharing is switched on. */
@RunWith(RobolectricTestRunner::class)
class ShareViewModelTest : ServerTest() {
    private fun sharing(on: Boolean) {
        // AppPrefs is pointed at this preference file directly, so the flag lands in the file that
        // mPreferences2 refers to.
        AppPrefs.mPreferences2 = RuntimeEnvironment.getApplication().getSharedPreferences("global_pref_2", Context.MODE_PRIVATE)
        AppPrefs.mPreferences2.edit().putBoolean("system_share", on).commit()
        // blockingGet finishes sign-in before the view model is built.
        AppLocale.provideAccountApi().verifyCode(1L, "device-share")!!.subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun shareOfferComesFromTheServerWhenSharingIsOn() {
        sharing(true)
        // The state is read right after construction, with no waiting, and must already hold the
        // server's ShareInfo.
        val info = ShareViewModel(0).shareInfoState.value!!.data as ShareInfo
        assertEquals("Watch with me", info.title)
        assertEquals("https://share.streamapp.example/s?type=2&id=0", info.link)

        sharing(false)
        // With sharing off nothing is emitted at all, not even an empty or failed resource.
        assertFalse(ShareViewModel(0).shareInfoState.hasValue())
    }
}
