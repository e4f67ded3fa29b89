/*
 * Shows a promotional banner image for an ActOperation in an Epoxy list and reports its taps and
 * visibility changes. Epoxy sets act and listener and then calls loadBanner, which loads the image
 * and wires the tap to listener. Epoxy's visibility tracking calls notifyVisibility, and two of
 * its states are passed on to visibleChangeListener as true or false. The binding is created on
 * first access and inflates the layout into this FrameLayout.
 */
package group.video.common.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.lorsania.app.R
import app.binding.PaymentActBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.ActOperation
import java.util.Objects

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentBanner @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view the first time binding is read, so every
     * later access reuses the same views.
     */
    private val binding by lazy {
        PaymentActBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @ModelProp
    lateinit var act: ActOperation

    /**
     * This is not a model prop, so it has to be set on the view itself; it receives true or false
     * from notifyVisibility.
     */
    var visibleChangeListener: ((isVisible: Boolean) -> Unit)? = null

    @CallbackProp
    var listener: (() -> Unit)? = null

    @OnViewRecycled
    fun dumpState() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    @OnVisibilityStateChanged
    fun notifyVisibility(visibilityState: Int) {
        // Only states 5 and 6 report the banner being shown or hidden
        when (visibilityState) {
            0 -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                Objects.toString(binding.root)
            }
            4 -> {
                Objects.toString(binding.root)
            }
            5 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(true)
            }
            6 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(false)
            }
        }
    }


    @AfterPropsSet
    fun loadBanner() {
        // Glide ties the request to the banner ImageView, so a recycled view drops its earlier
        // load; if act.image fails to load, the placeholder drawable is shown instead.
        Glide.with(binding.paymentActOperationBanner)
            .load(act.image)
            .error(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.paymentActOperationBanner)


        // listener is read when the tap happens, so a callback set after binding still takes
        // effect.
        binding.paymentActOperationBanner.setOnClickListener {
            listener?.invoke()
        }
    }
}
