/*
 * Shows which social accounts are linked and lets the user link or unlink each one. A row tap
 * branches on its switch: if the switch is checked, an unbind confirmation opens; otherwise an
 * AuthManager login starts, and its callbacks forward results to the view model. View model
 * streams push the account list into updateLinkedAccounts, which sets names, switches, the count
 * and the apple flag, and push the user into mUser. showUnbindDialog reads those values to choose
 * its text. A user must have been emitted before any unbind tap, because reading an uninitialised
 * lateinit throws.
 */
package group.video.common.ui.settings.account

import accountsettings.BannerViewModel
import accountsettings.UnbindConfirmDialog
import app.actiondialog.BaseBindingFragment
import actiondialog.actionDialog
import actiondialog.handleUiMessage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.AccountLinkSettingsBinding
import com.lorsania.app.R
import loading.LoadingDialog
import app.model.AccountList
import app.model.User
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import app.signin.AuthManager
import app.signin.AuthType

class AccountSettingFragment : BaseBindingFragment<AccountLinkSettingsBinding>() {
    /**
     * Size of the last account list, or 0 when that list is null; showUnbindDialog uses it.
     */
    private var linkedAccountCount = 0
    /**
     * Whether the last list contained "apple"; it drives the apple row's visibility and one unbind
     * dialog branch.
     */
    private var hasAppleLinked = false
    var socialAuth: LoadingDialog? = null

    /**
     * Assigned from userState and read only in showUnbindDialog.
     */
    lateinit var mUser: User

    private val accountViewModel: BannerViewModel by lazy {
        ViewModelProvider(
            this,
            BannerViewModel.ViewModelFactory()
        ).get(BannerViewModel::class.java)
    }

    /**
     * Lazy, so the client id and channel id are read from resources after the fragment is
     * attached.
     */
    val socialLoginHelper: AuthManager by lazy {
        val builder = AuthManager.Builder(childFragmentManager).apply {
            googleClientId = getString(R.string.google_client_id)
            lineChannelId = getString(R.string.line_channel_id)
        }
        AuthManager(childFragmentManager, builder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.linkToGoogle.visibility = View.VISIBLE
        } catch (e: ClassNotFoundException) {
            binding.linkToGoogle.visibility = View.GONE
        }
        socialAuth = LoadingDialog(requireContext())
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The line row is always hidden, yet updateLinkedAccounts still updates its name and
        // switch.
        binding.linkToLine.visibility = View.GONE
        binding.linkToFacebook.setOnClickListener {
            if (binding.facebookSwitch.isChecked) showUnbindDialog("facebook")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_FACEBOOK)
        }
        binding.linkToGoogle.setOnClickListener {
            if (binding.googleSwitch.isChecked) showUnbindDialog("google")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_GOOGLE)
        }
        binding.linkToLine.setOnClickListener {
            if (binding.lineSwitch.isChecked) showUnbindDialog("line")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_LINE)
        }
        binding.linkToApple.setOnClickListener {
            if (binding.appleSwitch.isChecked) showUnbindDialog("apple")
            // Apple sign-in is not offered on Android: an unlinked Apple row is hidden.
            else Unit
        }
        // Each emission redraws every row from the new list.
        val accountsDisposable = accountViewModel.accountListState.hide()
            .observeOn(UiSchedulers.mainThread()).subscribe {
                updateLinkedAccounts(it)
            }

        val resultDisposable = accountViewModel.resultState.hide()
            .observeOn(UiSchedulers.mainThread()).actionDialog(this)

        val messageDisposable = accountViewModel.messageState.hide()
            .observeOn(UiSchedulers.mainThread()).handleUiMessage(this)

        val userDisposable = accountViewModel.userState.hide()
            .observeOn(UiSchedulers.mainThread()).subscribe {
                mUser = it
            }

        disposables.addAll(accountsDisposable, resultDisposable, messageDisposable, userDisposable)

        // On failure only the code is forwarded, on cancel neither argument is, and on success
        // both the data and the auth type are.
        socialLoginHelper.apply {
            onFailure = { code, _ -> accountViewModel.onSocialLoginError(code) }
            onCancel = { _, _ -> accountViewModel.onSocialLoginCancel() }
            onSuccess = { data, type -> accountViewModel.onSocialLoginSuccess(data, type) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountLinkSettingsBinding {
        return AccountLinkSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * First fills in names for the sites present, then derives switches from the site list and
     * clears names for absent sites. For example, [google nick "a", apple nick ""] gives a count
     * of 2 and shows "(a)" with the google switch on. The facebook and line names are cleared with
     * their switches off, and the apple row is visible with an empty name and its switch on.
     */
    fun updateLinkedAccounts(accounts: List<AccountList>?) {
        linkedAccountCount = accounts?.size ?: 0
        accounts?.forEach {
            when (it.site) {
                "google" -> {
                    binding.googleName.text = String.format("(%s)", it.nick)
                }
                "facebook" -> {
                    binding.facebookName.text = String.format("(%s)", it.nick)
                }
                "line" -> {
                    binding.lineName.text = String.format("(%s)", it.nick)
                }
                "apple" -> {
                    binding.linkToApple.visibility = View.VISIBLE
                    // An empty nick shows nothing rather than "()".
                    binding.appleName.text =
                        if (it.nick.isEmpty()) "" else "(%s)".format(it.nick)
                }
            }
        }
        // A repeated site adds to linkedAccountCount but only sets its switch once.
        val list = accounts?.map { it.site } ?: listOf()
        val isGoogleLogin = list.contains("google")
        val isFaceBookLogin = list.contains("facebook")
        val isLineLogin = list.contains("line")
        hasAppleLinked = list.contains("apple")

        if (!isGoogleLogin) binding.googleName.text = ""
        binding.googleSwitch.isChecked = isGoogleLogin
        if (!isFaceBookLogin) binding.facebookName.text = ""
        binding.facebookSwitch.isChecked = isFaceBookLogin
        if (!isLineLogin) binding.lineName.text = ""
        binding.lineSwitch.isChecked = isLineLogin
        if (!hasAppleLinked) {
            binding.appleName.text = ""
            binding.linkToApple.visibility = View.GONE
        } else binding.linkToApple.visibility = View.VISIBLE
        binding.appleSwitch.isChecked = hasAppleLinked
    }

    fun showUnbindDialog(type: String) {
        val dialog = UnbindConfirmDialog()
        // A user counts as verified only with emailVerify set and a non-empty email. The branches
        // below are tried in order, and the first match wins.
        val verify = mUser.emailVerify && mUser.email.isNotEmpty()
        val isOnlyAccount: Boolean
        when {
            // For an unverified user with at most one link, the dialog warns about the only
            // remaining account. This branch runs before the apple case, so it applies even when
            // unbinding apple.
            verify.not() && linkedAccountCount <= 1 -> {
                dialog.mContent =
                    getString(R.string.account_unbind_dialog_other_without_apple).format(type)
                dialog.showContent = true
                isOnlyAccount = true
            }
            // apple unbind
            (type == "apple") -> {
                dialog.mContent = getString(R.string.account_unbind_dialog_apple)
                dialog.showContent = true
                isOnlyAccount = false
            }
            // For example, an unverified user with google and apple linked who taps unbind on
            // google.
            verify.not() && linkedAccountCount == 2 && hasAppleLinked -> {
                dialog.mContent =
                    getString(R.string.account_unbind_dialog_other_with_apple).format(type)
                dialog.showContent = true
                isOnlyAccount = true
            }
            // The generic confirmation, such as for a verified user, or an unverified user with
            // google and facebook linked.
            verify || linkedAccountCount != 1 -> {
                dialog.mContent = getString(R.string.account_unbind_dialog_des)
                dialog.showContent = true
                isOnlyAccount = false
            }
            else -> {
                dialog.mContent =
                    getString(R.string.account_unbind_dialog_other_without_apple).format(type)
                dialog.showContent = true
                isOnlyAccount = true
            }
        }
        dialog.onlyAccount = isOnlyAccount
        dialog.onClick = object : UnbindConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                // The unlink request for this site string is sent only after the user confirms.
                accountViewModel.unLinkSocialLogin(type)
            }
        }
        dialog.show(childFragmentManager, "UnbindConfirmDialog")
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
