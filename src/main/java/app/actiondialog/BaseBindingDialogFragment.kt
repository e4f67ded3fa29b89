/*
 * Base dialog fragment that inflates a ViewBinding through the subclass's createBinding, calls
 * initView once the view exists, and drops the binding and clears subscriptions when the view is
 * destroyed.
 */
package app.actiondialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.lorsania.app.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: VB get() = _binding!!

    val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fullscreen loading style and lets a touch outside the dialog cancel it.
        return Dialog(requireContext(), R.style.FullscreenLoadingDialog).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    /**
     * Final, so subclasses only supply createBinding and do their setup in initView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared, not disposed, so the dialog's next view can add subscriptions again.
        disposables.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()


    }
}
