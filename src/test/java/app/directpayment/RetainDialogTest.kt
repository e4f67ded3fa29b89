/*
 * Shows RetainDialog with offer arguments and checks its card: coins shown, vouchers hidden when
 * "0", and the original price visible. Buy must answer once and close the dialog. A pay-result
 * broadcast must close it without calling either callback. show sets the callback and arguments
 * before showing and idles the main looper, so the dialog is built when the checks read it.
 */
package app.directpayment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The retain ("don't leave") offer: its card, Buy answers and closes, a pay result closes it. */
@RunWith(RobolectricTestRunner::class)
class RetainDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<String>()

    private fun show(): RetainDialog {
        val dialog = RetainDialog().setCallback(object : RetainDialog.RetainCallback {
            override fun onConfirm() { answers += "buy" }
            override fun onCancel() { answers += "give up" }
        })
        // Arguments are in place before show, so they are present when the dialog is created.
        dialog.arguments = bundleOf("coins" to "300", "vouchers" to "0", "price" to "$0.99", "originPrice" to "$1.99")
        dialog.show(activity.supportFragmentManager, RetainDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun offerShowsItsCardAndBuyAnswers() {
        val dialog = show()
        val view = dialog.requireDialog()
        assertEquals("300", view.findViewById<TextView>(R.id.tv_coins)!!.text.toString())
        // With vouchers at "0" the voucher line is gone, while the given originPrice leaves its
        // line visible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_vouchers)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_origin_price)!!.visibility)
        view.findViewById<View>(R.id.tv_buy)!!.performClick()
        // Runs the dismissal posted by the click before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("buy"), answers)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun payResultClosesTheOffer() {
        val dialog = show()
        // LocalBroadcastManager delivers on the main looper, so the next idle runs the receiver.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // A close caused by a pay result calls neither buy nor give up.
        assertEquals(emptyList<String>(), answers)
    }
}
