/*
 * Builds the settings screen: it shows or hides rows based on notification permission and cache
 * state, wires taps to system settings, web pages, the update check, cache clearing and account
 * navigation, and saves an environment choice. View model streams for results, messages and
 * cache-clear events are observed on the main thread, and their subscriptions are added to the
 * base class's `disposables`. The in-app update observer is added to the lifecycle at the end of
 * onViewCreated and removed in onDestroyView. Because that observer is lazy and calls
 * requireActivity, it must first be touched only after the fragment is attached.
 */
package group.video.common.ui.settings

import app.actiondialog.BaseBindingFragment
import actiondialog.actionDialog
import actiondialog.handleUiMessage
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import app.binding.SettingsAboutBinding
import com.bumptech.glide.Glide
import com.lorsania.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import group.deny.common.InAppUpdateLifecycle
import androidx.navigation.fragment.findNavController
import app.callbacks.NotificationChecker
import prefs.AppPrefs
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import app.settings.SettingsViewModel
import java.util.Objects
import java.util.concurrent.TimeUnit

class SettingsFragment : BaseBindingFragment<SettingsAboutBinding>() {
    private val mBinding get() = binding
    /**
     * Created lazily on first access and scoped to this fragment through the factory.
     */
    val viewModel by lazy {
        ViewModelProvider(this, SettingsViewModel.ViewModelFactory()).get(SettingsViewModel::class.java)
    }
    /**
     * The anonymous subclass is built on first use. onReset shows a snackbar that stays until
     * dismissed, and its action restarts the update flow.
     */
    val inAppUpdateLifecycle by lazy {
        object : InAppUpdateLifecycle(requireActivity()) {
            override fun onReset() {
                Snackbar.make(mBinding.settingsLayout, getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(getString(R.string.in_app_update_install)) {
                        startUpdateFlow()
                    }
                    val color = resources.getColor(R.color.bg_sign_user_color)
                    // Tints the action text by reaching into the snackbar's first child view; the
                    // cast throws if that child is not a SnackbarContentLayout.
                    val contentLayout = (this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
                    contentLayout.actionView.setTextColor(color)
                    show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver at the end of onViewCreated, so the same observer is not
        // registered a second time when the view is recreated.
        lifecycle.removeObserver(inAppUpdateLifecycle)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsAboutBinding {
        return SettingsAboutBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every resume, so the notification row picks up a permission change made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        // show is true when notifications are disabled, which means the prompt row must appear.
        var show = !NotificationChecker(requireContext()).isEnabled()
        // The divider is hidden only when both the cache section and the notification row are
        // absent. For example, with a cache and notifications on, the divider stays visible.
        if (!viewModel.hasCache() && !show) {
            mBinding.notificationDivider.visibility = View.GONE
        } else {
            mBinding.notificationDivider.visibility = View.VISIBLE
        }
        mBinding.settingNotifyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val externalFilesDir = Glide.getPhotoCacheDir(requireContext())
        externalFilesDir?.absolutePath
        Objects.requireNonNull(System.out)
        // Hands Glide's photo cache directory to the view model for measuring.
        viewModel.loadCacheSize(Glide.getPhotoCacheDir(requireContext()))
        // The account settings row and its divider are both tied to hasCache.
        mBinding.accountSettings.visibility = if (viewModel.hasCache()) View.VISIBLE else View.GONE
        mBinding.topDivider.visibility = if (viewModel.hasCache()) View.VISIBLE else View.GONE
        mBinding.settingsBottomtext.text = getString(R.string.about_copyright, "1.2.0", "b2261f3")
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.settingNotifyTurn.setOnClickListener {
            gotoNotification()
        }
        mBinding.aboutTerms.setOnClickListener {
            val intent = TrueWebActivity.terms(requireContext())
            startActivity(intent)
        }
        mBinding.aboutPrivacy.setOnClickListener {
            val intent = TrueWebActivity.privacy(requireContext())
            startActivity(intent)
        }
        // throttleFirst drops taps within 400 ms of an accepted one, so a double tap starts a
        // single update check.
        mBinding.settingsCheckUpdate.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext {
                inAppUpdateLifecycle.checkUpdate()
            }
            .subscribe()

        mBinding.settingsClearCache.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext {
                viewModel.clearCache()
            }
            .subscribe()

        mBinding.accountSettings.setOnClickListener {
            findNavController().navigate(R.id.accountSettingFragment)
        }
        // The environment selector is hidden, but it is still loaded from and written to
        // preferences.
        mBinding.aboutEnvironment.visibility = View.GONE
        // A missing or null stored value falls back to "test"; an unrecognised stored value leaves
        // no button checked.
        when (AppPrefs.mEnvironmentPreference.getString("current_environment", "test") ?: "test") {
            "test" -> mBinding.aboutEnvironment.check(R.id.about_environment1)
            "stage" -> mBinding.aboutEnvironment.check(R.id.about_environment2)
            "product" -> mBinding.aboutEnvironment.check(R.id.about_environment3)
        }
        // Reads the checked id from the group itself. An unmapped id gives an empty domain, and an
        // empty domain is not saved.
        mBinding.aboutEnvironment.setOnCheckedChangeListener { _, _ ->
            val domain = when (mBinding.aboutEnvironment.checkedRadioButtonId) {
                R.id.about_environment1 -> "test"
                R.id.about_environment2 -> "stage"
                R.id.about_environment3 -> "product"
                else -> ""
            }
            if (domain.isNotEmpty()) {
                AppPrefs.mEnvironmentPreference.edit { putString("current_environment", domain) }
            }
        }
        val resultDisposable = viewModel.resultState
            .hide()
            .observeOn(UiSchedulers.mainThread())
            .actionDialog(this)

        val messageDisposable = viewModel.messageState
            .hide()
            .observeOn(UiSchedulers.mainThread())
            .handleUiMessage(this)

        disposables.addAll(resultDisposable, messageDisposable)

        val eventDisposable = viewModel.eventState
            .hide()
            .observeOn(UiSchedulers.mainThread())
            .subscribe {
                // Only ClearCacheEvent is handled; its size text replaces the shown cache size.
                when (it) {
                    is SettingsViewModel.SettingEvent.ClearCacheEvent -> {
                        mBinding.settingsCacheSize.text = it.size
                    }
                }
            }
        disposables.add(eventDisposable)

        lifecycle.addObserver(inAppUpdateLifecycle)
    }

    /**
     * Opens this app's notification settings, passing the package and uid under both the platform
     * keys and the plain "app_package"/"app_uid" keys. If no activity can handle that intent, it
     * opens the general settings screen instead.
     */
    private fun gotoNotification() {
        val context = requireContext()
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
