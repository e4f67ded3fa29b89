/*
 * Signs a device in and hosts HelpCenterScreen alone in a plain activity, with a
 * TestNavHostController on the app graph. It checks that the screen embeds an ExternalWebFragment
 * in its container and that the my-feedback action navigates to the feedback list.
 */
package com.lorsania.app.fragments.feedback

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.testing.TestNavHostController
import app.account.AuthRepository
import com.lorsania.app.R
import fakebackend.ServerTest
import group.video.common.ui.web.ExternalWebFragment
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help center: opens with the help web page, and "my feedback" opens the user's feedback list. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterScreenTest : ServerTest() {
    @Test
    fun myFeedbackOpensFeedbackList() {
        AuthRepository(AppLocale.store).verifyCode(1L, "help-1").subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = HelpCenterScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The current destination is set to the help center so the screen's navigation action
        // starts from its own place in the graph.
        val nav = TestNavHostController(activity).apply { setGraph(R.navigation.nav_graph); setCurrentDestination(R.id.helpCenterScreen) }
        // Attached after commitNow, because the view must exist first.
        Navigation.setViewNavController(screen.requireView(), nav)
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.container) is ExternalWebFragment)

        screen.binding.feedbackActionMine.performClick()
        // Idles so that any posted navigation has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.userFeedBackFragment, nav.currentDestination!!.id)
    }
}
