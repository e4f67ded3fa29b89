/*
 * Shows a two-button prompt whose texts come from the fragment arguments and whose clicks run
 * lambdas the caller sets. The companion's create puts four strings into a Bundle under fixed
 * keys. The lazy properties read them back when onViewCreated first uses them, and a null leaves
 * the layout's own text in place. Each button runs its lambda and then dismisses, while a cancel
 * runs onDismissAction instead.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorsania.app.R
import app.binding.PromptDialogBinding

class NormalDialog : DialogFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the !! uses there hold; nulled in
     * onDestroyView so the fragment keeps no views once its hierarchy is gone.
     */
    private var binding: PromptDialogBinding? = null

    private val title: String? by lazy { arguments?.getString("dia_title") }
    private val description: String? by lazy { arguments?.getString("dia_desc") }
    private val negativeText: String? by lazy { arguments?.getString("dia_negative") }
    private val positiveText: String? by lazy { arguments?.getString("dia_positive") }

    /**
     * Callbacks are plain fields, not arguments, so an instance the system recreates from saved
     * state starts with the no-ops again and must be given them anew.
     */
    var onCancelAction: () -> Unit = NoopCancelAction
    private object NoopCancelAction : () -> Unit {
        override fun invoke() {}
    }

    var onDismissAction: () -> Unit = NoopDismissAction
    private object NoopDismissAction : () -> Unit {
        override fun invoke() {}
    }

    var onConfirmAction: () -> Unit = NoopConfirmAction
    private object NoopConfirmAction : () -> Unit {
        override fun invoke() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.FullscreenLoadingDialog
        ).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromptDialogBinding.bind(
            inflater.inflate(R.layout.dialog_nomal, container, false)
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
        // Re-applied on every resume: 83% of the screen width, e.g. 1080 px gives 896 px after
        // truncation, with the height following the content.
        dialog?.window?.setLayout(
            (metrics.widthPixels * 0.83).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.run { binding!!.title.text = this }
        description?.run { binding!!.content.text = this }
        negativeText?.run { binding!!.negativeButton.text = this }
        positiveText?.run { binding!!.positiveButton.text = this }
        binding!!.negativeButton.setOnClickListener {
            onCancelAction()
            dismiss()
        }
        binding!!.positiveButton.setOnClickListener {
            onConfirmAction()
            dismiss()
        }
        // Runs only when the dialog is cancelled, such as by back or a tap outside; the buttons
        // close through dismiss(), which does not reach this listener, so a button close never
        // also runs onDismissAction.
        dialog?.setOnCancelListener {
            onDismissAction()
        }
    }

    /**
     * Named companion, so Java can reach it through the static factory field as well as by name;
     * newInstance only forwards to create.
     */
    companion object NormalDialogFactory {
        @JvmField
        val factory = NormalDialogFactory

        fun newInstance(title: String?, description: String?, negativeText: String?, positiveText: String?) =
            create(title, description, negativeText, positiveText)

        fun create(
            title: String?, description: String?, negativeText: String?, positiveText: String?
        ): NormalDialog {
            return NormalDialog().apply {
                arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", description)
                    putString("dia_negative", negativeText)
                    putString("dia_positive", positiveText)
                }
            }
        }
    }
}
