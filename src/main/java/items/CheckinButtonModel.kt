/*
 * Epoxy compares models with equals to decide whether to rebind. Only the checked flag is added to
 * the base comparison, so a new bound listener alone does not trigger a bind.
 */
package items

import android.view.View
import app.rewards.ui.CheckInButtonModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.lorsania.app.R

/** The built form of [CheckInButtonModel] on the check-in button layout; [onBind] runs after each bind. */
class CheckinButtonModel : CheckInButtonModel() {
    private var bound: OnModelBoundListener<CheckinButtonModel, View>? = null

    fun setIdentifier(id: CharSequence) = apply { id(id) }
    fun setSpanSizeOverride(span: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(span) }
    fun setSignIn(signed: Boolean) = apply { checked = signed }
    fun onBind(listener: OnModelBoundListener<CheckinButtonModel, View>) = apply { bound = listener }

    override fun getDefaultLayout() = R.layout.item_checkin_button

    override fun bind(view: View) {
        super.bind(view)
        // Runs after the base bind has filled the view, so the listener sees the bound state. The
        // position argument is always 0.
        bound?.onModelBound(this, view, 0)
    }

    override fun equals(other: Any?) = other is CheckinButtonModel && super.equals(other) && checked == other.checked

    override fun hashCode() = 31 * super.hashCode() + checked.hashCode()
}
