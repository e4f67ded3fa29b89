/*
 * Shows ExternalWebMenuFragment over a plain activity and checks its title, its page entries and
 * its callbacks. The entries and title are put into the activity-scoped AttachmentViewModel before
 * the sheet is shown. The test expects the fragment to read them from there. Taps on an entry and
 * on the report action are caught by the two callbacks.
 */
package externalweb

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's menu sheet: the page's own entries and the fixed actions. */
@RunWith(RobolectricTestRunner::class)
class ExternalWebMenuFragmentTest {
    @Test
    fun pageEntriesShowAndReportTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Same provider and owner as the fragment's activity scope, so the values set here are the
        // ones the sheet reads.
        ViewModelProvider(activity)[AttachmentViewModel::class.java].apply {
            bundles.value = listOf(bundleOf("title" to "Rules", "action" to "rules"), bundleOf("title" to "Share", "action" to "share"))
            message.value = "Lucky draw"
        }
        val tapped = mutableListOf<Bundle>()
        val actions = mutableListOf<WebMenuAction>()
        val menu = ExternalWebMenuFragment().apply {
            onBundleCallback = { tapped += it }
            onActionCallback = { actions += it }
        }
        // Showing the dialog posts its transaction, and idling the looper runs it.
        menu.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val list = menu.mBinding.externalMenuList
        // measure(0, 0) uses unspecified specs, and the layout to 1000 by 200 makes the list
        // create holders so position 1 can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 200)
        assertEquals("Lucky draw", menu.mBinding.webMenuTitle.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the "Share" bundle, and the assertion below expects exactly that one
        // bundle back.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        menu.mBinding.report.performClick()

        assertEquals("share", tapped.single().getString("action"))
        // The report tap is expected to give REPORT only, and no bundle callback.
        assertEquals(listOf(WebMenuAction.REPORT), actions)
    }
}
