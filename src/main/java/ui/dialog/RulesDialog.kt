/*
 * Shows a titled, scrollable block of rule text with a close button, taking both strings from the
 * rule_title and rule_desc arguments. The binding is created in onCreateView, used in
 * onViewCreated and dropped in onDestroyView. onStart sizes the window once the dialog is showing.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorsania.app.R
import app.binding.RulesDialogBinding

class RulesDialog : DialogFragment() {

    private var binding: RulesDialogBinding? = null

    private val title: String? by lazy { arguments?.getString("rule_title") }
    private val description: String? by lazy { arguments?.getString("rule_desc") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RulesDialogBinding.bind(
            inflater.inflate(R.layout.normal_rules_dialog, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // 77% of the screen width, e.g. 1080 px gives 831 px; set here because the dialog's window
        // exists by onStart.
        dialog?.window?.setLayout(
            (metrics.widthPixels * 0.77).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets text longer than the view's height scroll inside the TextView itself.
        binding!!.ruleDesc.movementMethod = ScrollingMovementMethod.getInstance()
        title?.run { binding!!.ruleTitle.text = this }
        description?.run { binding!!.ruleDesc.text = this }
        binding!!.rulesClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.FullscreenLoadingDialog
        )
    }
}
