/*
 * Shows a tappable footer row in the payment dialog and passes any tap on its root view to
 * listener.
 */
package group.video.common.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import app.binding.ViewAllHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentDialogFooter @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * The layout is inflated on first access and attached to this view.
     */
    private val binding by lazy {
        ViewAllHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @CallbackProp
    var listener: (() -> Unit)? = null


    @AfterPropsSet
    fun setupClicks() {
        // The listener is read when the tap happens, so a null listener makes the tap do nothing.
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }
}
