/*
 * Shows the purchase help tip as rich text whose tagged link opens the help center screen. After
 * Epoxy sets the props, setupHelpText parses the string resource, attaches the tag listener and
 * turns the result into a Spannable for the tip TextView.
 */
package group.video.common.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.navigation.Navigation
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.lorsania.app.R
import app.binding.GpSkuTipBinding
import app.share.RichTextParser
import app.share.RichTextParser.Companion.toSpannable
import touch.LinkTouchHandler
import touch.LinkTouchListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding by lazy {
        // This two-argument inflate adds the layout straight into this view without a separate
        // attach flag.
        GpSkuTipBinding.inflate(LayoutInflater.from(context), this)
    }

    @AfterPropsSet
    fun setupHelpText() {
        val spannableBuilder =
            RichTextParser(resources.getString(R.string.purchase_tips_help)).apply {
                // The parse step runs before the listener is set and before toSpannable builds the
                // styled text.
                parse()
                listener = object : RichTextParser.Listener {
                    override fun onTagClick(url: String) {
                        // The NavController is looked up from this view, so the view must sit
                        // inside a navigation host, or findNavController throws
                        // IllegalStateException.
                        Navigation.findNavController(this@PaymentFooter).navigate(R.id.helpCenterScreen, null, null)
                    }
                }
            }.toSpannable(context)
        binding.gpSkuTipHelp.run {
            text = spannableBuilder
            // The touch listener is built around this TextView so that taps on link spans in the
            // text can be handled.
            setOnTouchListener(LinkTouchListener(LinkTouchHandler(this)))
        }
    }
}
