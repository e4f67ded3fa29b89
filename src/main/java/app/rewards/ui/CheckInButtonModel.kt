/*
 * Epoxy model that styles the check-in button by checked: once checked it gets the lighter colour
 * and checked text and is disabled, so it can't be pressed again.
 */
package app.rewards.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.lorsania.app.R

abstract class CheckInButtonModel : EpoxyModel<View>() {
    @EpoxyAttribute
    var checked: Boolean = false

    override fun bind(view: View) {
        val button = view.findViewById<TextView>(R.id.checkin_button)
        // A view without this button leaves bind changing nothing.
        if (button != null) {
            button.setBackgroundColor(Color.parseColor(if (checked) "#FFCF98" else "#FF8800"))
            button.text = view.context.getString(if (checked) R.string.check_in_btn_checked else R.string.check_in_btn_uncheck)
            button.isEnabled = !checked
        }
    }
}
