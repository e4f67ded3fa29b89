/*
 * Drives MainActivity from a first start through the privacy gate to the main screen. The tests
 * check the default library tab, switching bottom tabs, a lottery deep link and a later start.
 * start() signs the device in synchronously and forces is_first_open to true, so every test begins
 * at the gate; agree() taps agree and idles. The helpers reach the shown tab through the nav
 * host's primary navigation fragment and then MainScreen's child container.
 */
package com.lorsania.app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import com.lorsania.app.fragments.library.LibraryScreen
import com.lorsania.app.fragments.rewards.RewardScreen
import app.account.AuthRepository
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The main screen as MainActivity shows it: after the privacy gate, its bottom tabs, a tab's deep link. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            FakeBackend.start()
        }
    }

    /** A first start (the privacy gate), signed in as the app's UUID login worker does in the background. */
    private fun start(): ActivityController<MainActivity> {
        // Signing in before the activity is built means the screens find a session already in
        // place.
        AuthRepository(AppLocale.store).verifyCode(1L, "main-device").subscribeOn(Schedulers.io()).blockingGet()
        // Set explicitly because the stored flag survives between tests.
        AppLocale.store.cache.putBoolean("is_first_open", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun MainActivity.agree(): MainActivity {
        findViewById<View>(R.id.privacy_agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun MainActivity.mainScreen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MainScreen

    /**
     * Null while the container holds no fragment.
     */
    private fun MainActivity.tab(): Fragment? = mainScreen().childFragmentManager.findFragmentById(R.id.main_home_container)

    @Test
    fun agreeingShowsTheMainScreenOnTheLibraryTab() {
        val activity = start().get().agree()

        assertEquals(R.id.mainScreen, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(activity.tab() is LibraryScreen)
    }

    @Test
    fun bottomTabsSwitchTheShownScreen() {
        val activity = start().get().agree()
        val nav = activity.mainScreen().requireView().findViewById<BottomNavigationView>(R.id.main_home_navigation)!!

        // Setting selectedItemId switches tabs as a tap would, and the switch completes once the
        // looper idles.
        nav.selectedItemId = R.id.main_bottom_nav_rewards
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.tab() is RewardScreen)

        nav.selectedItemId = R.id.main_bottom_nav_library
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.tab() is LibraryScreen)
    }

    @Test
    fun lotteryLinkOpensTheRewardsTab() {
        val controller = start()
        val activity = controller.get().agree()

        // newIntent delivers the link to the activity that is already running rather than starting
        // a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/lottery")))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.tab() is RewardScreen)
        assertEquals(R.id.main_bottom_nav_rewards,
            activity.mainScreen().requireView().findViewById<BottomNavigationView>(R.id.main_home_navigation)!!.selectedItemId)
    }

    @Test
    fun laterStartOpensTheMainScreen() {
        // The host's part: Android creates the manifest's providers, Firebase's among them, at start.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.lorsania.app.firebaseinitprovider")
        // The first activity agrees, which records consent, so the second activity built
        // afterwards skips the gate and lands on the library tab.
        start().get().agree()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.tab() is LibraryScreen)
    }
}
