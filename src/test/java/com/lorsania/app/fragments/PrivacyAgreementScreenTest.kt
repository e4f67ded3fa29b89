/*
 * Tests PrivacyAgreementScreen alone in a plain activity with a TestNavHostController whose graph
 * starts at the gate. The init block must run in this order. First commitNow adds the fragment so
 * its view exists. Then the graph is set so the controller has a current destination. Last, the
 * controller is attached to the view so the screen's navigation calls reach it.
 */
package com.lorsania.app.fragments

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.testing.TestNavHostController
import com.lorsania.app.R
import externalweb.ExternalWebFragmentArgs
import app.config.Urls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The privacy gate, started as MainActivity starts it: the graph's start destination. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAgreementScreenTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val nav = TestNavHostController(activity)
    private val screen = PrivacyAgreementScreen()

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val graph = nav.navInflater.inflate(R.navigation.nav_graph)
        // Forces the start destination, so the test does not depend on what the graph declares.
        graph.startDestination = R.id.privacyAgreementScreen
        nav.graph = graph
        Navigation.setViewNavController(screen.requireView(), nav)
    }

    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id)!!

    @Test
    fun agreeGoesOnToTheMainScreen() {
        text(R.id.privacy_agree).performClick()

        assertEquals(R.id.mainScreen, nav.currentDestination?.id)
        // Agreeing must pop the gate off the back stack so that back cannot return to it.
        assertFalse(nav.backStack.any { it.destination.id == R.id.privacyAgreementScreen })
    }

    @Test
    fun disagreeClosesTheApp() {
        text(R.id.privacy_disagree).performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLinkOpensThePrivacyPage() {
        val desc = text(R.id.privacy_desc)
        // The description text must hold exactly one clickable span, the policy link, or single()
        // fails.
        val spans = (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java)

        spans.single().onClick(desc)

        assertEquals(R.id.externalWebFragment, nav.currentDestination?.id)
        assertEquals(Urls.PRIVACY_POLICY, ExternalWebFragmentArgs.fromBundle(nav.backStack.last().arguments!!).url)
    }
}
