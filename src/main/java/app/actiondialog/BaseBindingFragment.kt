/*
 * Base fragment that owns a ViewBinding and a CompositeDisposable tied to the view's lifecycle. It
 * gates actions behind login or account checks. On resume, fragments whose class simple name
 * appears in ActionDialogPages get their popup config loaded. That happens through the
 * activity-level ActionDialogFragment tagged "ActionDialogDelegateFragment", which is reused if
 * present and added otherwise. Fragments named UserFeedBackFragment also register an
 * activity-result launcher in onCreate.
 */
package app.actiondialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.dialog.ActionDialogPages
import locator.AppLocale
import com.lorsania.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    val disposables = CompositeDisposable()

    open fun isUserFeedback(): Boolean {
        // Matches on the runtime class simple name, so subclasses override it only when another
        // name needs the launcher.
        return this::class.java.simpleName == "UserFeedBackFragment"
    }

    open fun onIndexChanged(i: Int, nextIndex: Int) {
        // do nothing
    }

    /**
     * Looked up once on first access in the activity's fragment manager; if the fragment is absent
     * then, the null value is kept.
     */
    val actionDialogDelegate by lazy {
        requireActivity().supportFragmentManager.findFragmentByTag(
            "ActionDialogDelegateFragment"
        )
    }

    /**
     * Passed to String.format on the page name when a new ActionDialogFragment is added; with an
     * empty value, a page without format specifiers is unchanged.
     */
    val pageArg = ""
    /**
     * Starts at -1; JvmField exposes it to Java as a plain field.
     */
    @JvmField var lastState: Int = -1

    // Runs the starter when a user id is present, otherwise opens the login screen.
    fun startWithLogin(requestCode: Int? = null, source: String? = null, starter: () -> Unit) {
        if (AppLocale.userId() > 0) {
            starter()
        } else {
            findNavController().navigate(R.id.action_to_loginScreen, null, null)
        }
    }

    /**
     * Like startWithLogin, but the gate is AppLocale.hasAccount rather than a positive user id.
     */
    fun startWithAccount(requestCode: Int? = null, source: String? = null, starter: () -> Unit) {
        if (AppLocale.hasAccount()) {
            starter()
        } else {
            findNavController().navigate(R.id.action_to_loginScreen, null, null)
        }
    }

    /** Starts a screen whose result ActivityResultHandler takes; set in onCreate where isUserFeedback. */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result registration must happen before the fragment is created, so it is done
        // in onCreate. ActivityResultHandler reports lastState with the result code.
        if (isUserFeedback()) {
            activityResultLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultCallback<ActivityResult> { ActivityResultHandler(this).onActivityResult(it) })
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * Subscriptions are cleared before the binding is nulled, so callbacks stop before the views
     * become unreachable.
     */
    override fun onDestroyView() {
        // Cleared, not disposed, so subscriptions added when the view is recreated still run.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * True before onCreateView and after onDestroyView; lets late callbacks check before touching
     * binding.
     */
    val isBindingDestroyed: Boolean get() = _binding == null

    override fun onResume() {
        super.onResume()
        // Only fragments whose class simple name is a key in ActionDialogPages trigger popup
        // loading.
        ActionDialogPages.pages[this::class.java.simpleName]?.let { page ->
            val actionDialogFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(
                    "ActionDialogDelegateFragment"
                )
            if (actionDialogFragment != null && actionDialogFragment is ActionDialogFragment) {
                // The existing delegate gets the raw page name, while a new one receives it passed
                // through format with pageArg.
                actionDialogFragment.page = page
                actionDialogFragment.loadDialogData(page)

            } else {
                // A new delegate loads in its own onCreate from the "page" argument; commit is
                // asynchronous, so that happens after this method returns.
                requireActivity().supportFragmentManager.beginTransaction().add(
                    ActionDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                "page",
                                page.format(pageArg),
                            )
                        }
                    },
                    "ActionDialogDelegateFragment"
                ).commit()
            }
        }
    }

    /**
     * Calls the factory at once and tracks the resulting Disposable until the next onDestroyView.
     */
    fun addDisposable(it: () -> Disposable) {
        disposables.add(it())
    }

    fun addAllDisposables(vararg it: Disposable) {
        disposables.addAll(*it)
    }

}
