/*
 * Shows a two-button update prompt built from strings in the fragment arguments, which can be kept
 * from closing on an outside tap. The companion's create writes the four strings and the
 * outside-tap flag into a Bundle. The lazy properties read them back when onCreateDialog and
 * onViewCreated first use them. Each button runs its lambda, then dismisses. A cancel by back or
 * outside tap runs neither lambda, since no cancel listener is set.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorsania.app.R
import app.binding.SimpleDialogBinding

class UpdateVersionDialog : DialogFragment() {

    private var binding: SimpleDialogBinding? = null

    private val title: String? by lazy { arguments?.getString("dia_title") }
    private val description: String? by lazy { arguments?.getString("dia_desc") }
    private val negativeText: String? by lazy { arguments?.getString("dia_negative") }
    private val positiveText: String? by lazy { arguments?.getString("dia_positive") }
    /**
     * With no arguments at all this gives true; create always writes the key, so the caller's
     * value wins. For example, false keeps the dialog open on an outside tap, though back can
     * still cancel it.
     */
    val dismissOnTouchOutside: Boolean by lazy { arguments?.getBoolean("dia_dismiss") ?: true }

    /**
     * Plain fields, not saved in arguments: a dialog the system recreates runs the no-ops until
     * they are set again.
     */
    var onNegativeClick: () -> Unit = NoopNegativeAction
    private object NoopNegativeAction : () -> Unit {
        override fun invoke() {
        }
    }

    var onPositiveClick: () -> Unit = NoopPositiveAction
    private object NoopPositiveAction : () -> Unit {
        override fun invoke() {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.FullscreenLoadingDialog
        ).apply {
            setCanceledOnTouchOutside(dismissOnTouchOutside)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleDialogBinding.bind(
            inflater.inflate(R.layout.dia_update_version, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // 83% of the screen width, re-applied on every resume; a 720 px wide screen gives 597 px.
        dialog?.window?.setLayout(
            (metrics.widthPixels * 0.83).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.run {
            binding!!.title.text = this
        }
        description?.run {
            binding!!.content.text = this
        }
        negativeText?.run {
            binding!!.negative.text = this
        }
        positiveText?.run {
            binding!!.positive.text = this
        }
        binding!!.negative.setOnClickListener {
            onNegativeClick()
            dismiss()
        }
        binding!!.positive.setOnClickListener {
            onPositiveClick()
            dismiss()
        }
    }

    companion object UpdateVersionDialogFactory {
        @JvmField
        val factory = UpdateVersionDialogFactory

        /** A dialog that a tap outside closes. */
        @JvmStatic
        fun createDismissible(title: String?, description: String?, negativeText: String?, positiveText: String?) =
            create(title, description, negativeText, positiveText, true)

        fun create(
            title: String?, description: String?, negativeText: String?, positiveText: String?, canDismissOnTouchOutside: Boolean = true
        ): UpdateVersionDialog {
            return UpdateVersionDialog().apply {
                arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", description)
                    putString("dia_negative", negativeText)
                    putString("dia_positive", positiveText)
                    putBoolean("dia_dismiss", canDismissOnTouchOutside)
                }
            }
        }
    }
}
