/*
 * Sign-in screen that offers Google and Facebook login through AuthManager and turns the hint text
 * into clickable rich text. onViewCreated sets which login groups are visible, creates the loading
 * dialog, and wires up the toolbar and buttons. It then subscribes on the main thread to
 * signInResult and users, handing each value to a dispatcher bound to this fragment. Only after
 * that does it assign the failure, cancel and success callbacks on the manager. The subscriptions
 * are held in disposables, which onDestroyView clears before the base teardown.
 */
package group.video.common.ui.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import auth.LoginCancelCallback
import auth.LoginFailureCallback
import login.LoginScreenArgs as LoginFragmentArgs
import auth.LoginSuccessCallback
import auth.LoginViewModel
import auth.RichTextListener
import app.actiondialog.BaseBindingFragment
import app.binding.LoginBinding
import com.lorsania.app.R
import com.google.android.gms.common.ConnectionResult
import loading.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.gms.common.GoogleApiAvailability
import app.share.RichTextParser
import app.signin.AuthManager
import app.signin.AuthType

class LoginFragment() : BaseBindingFragment<LoginBinding>() {

  private val mBinding get() = binding
  internal lateinit var signInHelper: LoadingDialog

  val viewModel: LoginViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

  /**
   * Created on first use, which is at the latest in onViewCreated when its callbacks are set. Both
   * the manager and its builder use childFragmentManager and the client id from resources.
   */
  val googleSignInManager: AuthManager by lazy {
    AuthManager(childFragmentManager, AuthManager.Builder(childFragmentManager).apply {
      googleClientId = getString(R.string.google_client_id)
    })
  }

  /**
   * Read directly from the arguments bundle under the key show_skip, so a missing bundle or key
   * gives false.
   */
  private val showSkip: Boolean by lazy { arguments?.getBoolean("show_skip", false) ?: false }

  private val argsViewModelDelegate by navArgs<LoginFragmentArgs>()

  /** Where to go after signing in: the link or page the sign-in was asked from (may be empty). */
  @JvmField val redirectUri = lazy { argsViewModelDelegate.source }
  /**
   * sourceName shares the redirectUri Lazy, so the navigation argument is read only once.
   */
  private val sourceName: String by redirectUri

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
    return LoginBinding.bind(inflater.inflate(R.layout.login_frag, container, false))
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // An empty click listener makes the root clickable, so it consumes taps instead of letting
    // them reach views beneath this fragment.
    mBinding.root.setOnClickListener { }
    // shown when Play Services are available or on the "google" channel
    (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
      || "google" == "google").let {
      mBinding.googleGroup.isVisible = it
      mBinding.lineGroup.isVisible = false
    }
    signInHelper = LoadingDialog(requireContext())

    // The hint's current text is parsed and given a listener here, and toSpannable below builds
    // the displayed text from this same parser.
    val parser = RichTextParser(mBinding.loginHint.text.toString()).also {
      it.parse()
      it.listener = RichTextListener(this)
    }

    // LinkMovementMethod is needed for clickable spans in the hint to receive taps.
    mBinding.loginHint.movementMethod = LinkMovementMethod.getInstance()
    mBinding.loginHint.text = with(RichTextParser) { parser.toSpannable(requireContext()) }

    // With show_skip set, the back arrow is removed and a login menu is inflated in its place.
    if (showSkip) {
      mBinding.toolbar.navigationIcon = null
      mBinding.toolbar.inflateMenu(R.menu.login_menu)
      mBinding.toolbar.setOnMenuItemClickListener {
        return@setOnMenuItemClickListener true
      }
    }

    mBinding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }

    mBinding.facebookButton.setOnClickListener {
      googleSignInManager.startLogin(AuthType.AUTH_TYPE_FACEBOOK)
    }
    mBinding.googleButton.setOnClickListener {
      googleSignInManager.startLogin(AuthType.AUTH_TYPE_GOOGLE)
    }

    viewModel.signInResult.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // Each emission builds a new dispatcher bound to this fragment with the number 7 and
          // passes the value to it.
          app.store2.CallbackDispatcher(this, 7).accept(it)

        }
        .subscribe().also { disposables.add(it) }

    viewModel.users.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // The users stream goes through the same dispatcher class as the home list, here with
          // the number 2.
          app.home.ObserverDispatcher(this, 2).accept(it)

        }
        .subscribe().also { disposables.addAll(it) }

    // The callbacks each wrap this fragment and are set after both streams are subscribed.
    googleSignInManager.apply {
      onFailure = LoginFailureCallback(this@LoginFragment)
      onCancel = LoginCancelCallback(this@LoginFragment)
      onSuccess = LoginSuccessCallback(this@LoginFragment)
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
