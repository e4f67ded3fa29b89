/*
 * Hosts PaymentFragment as a child inside a full-screen DialogFragment. onCreateView makes a bare
 * FrameLayout whose id survives recreation through the saved state, so the child that the fragment
 * manager restores finds its container again. onViewCreated adds a new PaymentFragment only on
 * first creation. Builder is the entry point: it puts the source into the arguments that
 * onViewCreated requires.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import group.video.common.ui.payment.PaymentFragment

/** The top-up dialog: the coin top-up page (PaymentFragment) shown over the calling screen. */
class TopUpDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // generateViewId never returns 0, so 0 means no saved id and a fresh one is generated.
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, 0)?.takeIf { it != 0 } ?: View.generateViewId()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is saved only when a view exists; without one, the next creation gets a new id.
        view?.let { outState.putInt(KEY_CONTAINER_ID, it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child manager has already restored the PaymentFragment into the same
        // container, so adding another here would stack a second page.
        if (savedInstanceState == null) {
            val page = PaymentFragment().apply {
                // requireArguments throws IllegalStateException when the dialog was shown without
                // arguments, so open it through Builder; a missing "source" key passes null.
                arguments = bundleOf("source" to this@TopUpDialogFragment.requireArguments().getString("source"), "source_page" to "home")
            }
            // The container is the FrameLayout's own id, which is why that id must stay the same
            // across recreation.
            childFragmentManager.beginTransaction().replace(view.id, page).commit()
        }
    }

    /** The page's list fills its parent (an Epoxy list of fixed size, sized once), so the sheet takes the whole screen. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Opens the dialog for one source ("home", ...), the value the purchase events report. */
    class Builder(private val source: String) {
        fun show(fm: FragmentManager, tag: String) {
            TopUpDialogFragment().apply { arguments = bundleOf("source" to source) }.show(fm, tag)
        }
    }

    companion object {
        const val url = "TopUpDialogFragment"
        private const val KEY_CONTAINER_ID = "container_id"
    }
}
