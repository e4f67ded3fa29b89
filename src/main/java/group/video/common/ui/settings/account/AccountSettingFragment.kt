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
import schedulers.UiSchedulers
import app.signin.AuthManager
import app.signin.AuthType

/**
 * Lists linked social accounts. Tapping a row links that provider when its switch is off, or asks
 * to unlink it when the switch is on.
 */
class AccountSettingFragment : BaseBindingFragment<AccountLinkSettingsBinding>() {
    private var linkedAccountCount = 0
    private var hasAppleLinked = false
    private var socialAuth: LoadingDialog? = null

    /**
     * Assigned only from userState. showUnbindDialog reads it, so tapping a linked row before the
     * first emission throws UninitializedPropertyAccessException.
     */
    lateinit var mUser: User

    private val accountViewModel: BannerViewModel by lazy {
        ViewModelProvider(
            this,
            BannerViewModel.ViewModelFactory()
        ).get(BannerViewModel::class.java)
    }

    /**
     * Lazy so that childFragmentManager and the string resources are read only after attach.
     */
    private val socialLoginHelper: AuthManager by lazy {
        val builder = AuthManager.Builder(childFragmentManager).apply {
            googleClientId = getString(R.string.google_client_id)
            lineChannelId = getString(R.string.line_channel_id)
        }
        AuthManager(childFragmentManager, builder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mBinding.linkToGoogle.visibility = View.VISIBLE
        } catch (e: ClassNotFoundException) {
            mBinding.linkToGoogle.visibility = View.GONE
        }
        socialAuth = LoadingDialog(requireContext())
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The LINE row stays hidden, because updateLinkedAccounts changes only its name and
        // switch.
        mBinding.linkToLine.visibility = View.GONE
        mBinding.linkToFacebook.setOnClickListener {
            // The switch state comes from the last account list, so it decides between unlinking
            // and linking.
            if (mBinding.facebookSwitch.isChecked) showUnbindDialog("facebook")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_FACEBOOK)
        }
        mBinding.linkToGoogle.setOnClickListener {
            if (mBinding.googleSwitch.isChecked) showUnbindDialog("google")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_GOOGLE)
        }
        mBinding.linkToLine.setOnClickListener {
            if (mBinding.lineSwitch.isChecked) showUnbindDialog("line")
            else socialLoginHelper.startLogin(AuthType.AUTH_TYPE_LINE)
        }
        mBinding.linkToApple.setOnClickListener {
            if (mBinding.appleSwitch.isChecked) showUnbindDialog("apple")
            else socialLoginHelper.performAppleLogin()
        }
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

        compositeDisposable.addAll(accountsDisposable, resultDisposable, messageDisposable, userDisposable)

        socialLoginHelper.apply {
            onFailure = { code, _ -> accountViewModel.onSocialLoginError(code) }
            onCancel = { _, _ -> accountViewModel.onSocialLoginCancel() }
            onSuccess = { data, _ -> accountViewModel.onSocialLoginSuccess(data) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountLinkSettingsBinding {
        return AccountLinkSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Rebuilds every row from the list. A null list is treated as empty, which clears all names
     * and switches.
     */
    fun updateLinkedAccounts(accounts: List<AccountList>?) {
        // This count drives the dialog wording in showUnbindDialog.
        linkedAccountCount = accounts?.size ?: 0
        accounts?.forEach {
            when (it.site) {
                "google" -> {
                    mBinding.googleName.text = String.format("(%s)", it.nick)
                }
                "facebook" -> {
                    mBinding.facebookName.text = String.format("(%s)", it.nick)
                }
                "line" -> {
                    mBinding.lineName.text = String.format("(%s)", it.nick)
                }
                "apple" -> {
                    mBinding.linkToApple.visibility = View.VISIBLE
                    // An empty Apple nickname shows nothing instead of "()".
                    mBinding.appleName.text =
                        if (it.nick.isEmpty()) "" else "(%s)".format(it.nick)
                }
            }
        }
        val list = accounts?.map { it.site } ?: listOf()
        val isGoogleLogin = list.contains("google")
        val isFaceBookLogin = list.contains("facebook")
        val isLineLogin = list.contains("line")
        hasAppleLinked = list.contains("apple")

        // Names are cleared for providers missing from the list, because the views still hold text
        // from earlier lists.
        if (!isGoogleLogin) mBinding.googleName.text = ""
        mBinding.googleSwitch.isChecked = isGoogleLogin
        if (!isFaceBookLogin) mBinding.facebookName.text = ""
        mBinding.facebookSwitch.isChecked = isFaceBookLogin
        if (!isLineLogin) mBinding.lineName.text = ""
        mBinding.lineSwitch.isChecked = isLineLogin
        if (!hasAppleLinked) {
            mBinding.appleName.text = ""
            mBinding.linkToApple.visibility = View.GONE
        } else mBinding.linkToApple.visibility = View.VISIBLE
        mBinding.appleSwitch.isChecked = hasAppleLinked
    }

    /**
     * Picks the dialog text from email verification and the linked count. The first matching
     * branch wins, so the order of the branches matters.
     */
    fun showUnbindDialog(type: String) {
        val dialog = UnbindConfirmDialog()
        // The account counts as verified only when it is flagged verified and its email is not
        // empty.
        val verify = mUser.emailVerify && mUser.email.isNotEmpty()
        val isOnlyAccount: Boolean
        when {
            // Checked before the Apple branch, so an unverified account with zero or one link gets
            // this text even when unlinking Apple.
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
            // For example, with an unverified account holding two links, one of them Apple,
            // unlinking Google uses the "with apple" text.
            verify.not() && linkedAccountCount == 2 && hasAppleLinked -> {
                dialog.mContent =
                    getString(R.string.account_unbind_dialog_other_with_apple).format(type)
                dialog.showContent = true
                isOnlyAccount = true
            }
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
        // True for an unverified account with at most one link, or with two links that include
        // Apple (when the Apple link itself is not the one being removed).
        dialog.onlyAccount = isOnlyAccount
        dialog.onClick = object : UnbindConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                // The unlink request is sent only after the user confirms.
                accountViewModel.unLinkSocialLogin(type)
            }
        }
        dialog.show(childFragmentManager, "UnbindConfirmDialog")
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
