/*
 * Hosts the app's navigation graph and handles the work that happens at app launch: splash,
 * screenshot blocking, in-app update prompts, a daily server version check, the privacy-agreement
 * gate, deep and push links, back-press exit, language-based push topics and handing pending
 * purchases to the recharge delegate. onCreate wires the Rx streams and the navigation graph and
 * sets the `privacyShown` flag that onResume reads. onStart and onNewIntent both funnel intents
 * into handlePushAndH5, and `routedIntent` stops the same intent from being routed twice.
 * Subscriptions collected in `disposables` and the login receiver last until onDestroy releases
 * them.
 */
package com.lorsania.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import click.FragmentNavListener
import com.lorsania.app.fragments.SplashRecommendScreen
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import config.ErrorMessageFormatter
import group.deny.common.InAppUpdateLifecycle
import group.video.common.BaseConfigActivity
import kotlinx.coroutines.launch
import app.listener.MineItemsListener
import locator.AppLocale
import app.share.LocaleHelper
import app.model.ActOperation
import app.model.AppVersionNew
import androidx.navigation.findNavController
import app.payment2.CompleteOrder
import platform.payment.createPaymentPlatforms
import prefs.AppPrefs
import app.push.PushRegistry
import app.receiver.ActFetchReceiver
import app.router.UriRouter
import time.TimeUtils
import app.actiondialog.UserTypeMap
import user.UserViewModel
import viewmodel.HomeViewModel
import viewmodel.RechargeDelegate
import utils.ListUtils
import resource.Resource
import resource.ResourceStatus
import ui.dialog.UpdateVersionDialog

class MainActivity : BaseConfigActivity(), MineItemsListener {

    /**
     * The view model is built through its own factory rather than the default no-argument one.
     */
    private val mainViewModel by viewModels<HomeViewModel> {
        HomeViewModel.RecommendViewModelFactory()
    }
    private val userViewModel by viewModels<UserViewModel>()

    private val configList by lazy {
        ErrorMessageFormatter.platforms.toList()
    }

    /**
     * Lazy, so the platforms are created and registered as lifecycle observers only once, when the
     * recharge delegate's factory first asks for them.
     */
    private val paymentClients by lazy {
        val map = createPaymentPlatforms(this, this, configList)
        for (component in map.values) {
            lifecycle.addObserver(component)
        }
        map
    }

    private val paymentViewModel by viewModels<RechargeDelegate> {
        RechargeDelegate.Factory(paymentClients)
    }

    var privacyShown = false
    var actOperation: ActOperation? = null
    var lastBackPressTime = 0L

    /**
     * When the update has downloaded, onReset shows an indefinite snackbar on the home container,
     * or on the window's decor view if the container is absent. The snackbar's action calls
     * installUpdate. Its colour is set by reaching into the snackbar's first child, cast to
     * SnackbarContentLayout.
     */
    val inAppUpdateLifecycle = object : InAppUpdateLifecycle(this) {
        override fun onReset() {
            val parent = findViewById<View>(R.id.main_home_container)
                ?: window.decorView
            val snackbar = Snackbar.make(parent, getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(getString(R.string.in_app_update_install)) { installUpdate() }
            val actionColor = resources.getColor(R.color.bg_sign_user_color)
            ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(actionColor)
            snackbar.show()
        }
    }

    /**
     * Compared by identity, not equality, so only the exact Intent object already routed is
     * skipped.
     */
    private var routedIntent: Intent? = null
    private val loginReceiver = ActFetchReceiver()
    private val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // Runs on onStart, but each intent is routed only once.
        if (intent !== routedIntent) {
            routedIntent = intent
            handlePushAndH5()
        }
    }

    override fun onResume() {
        super.onResume()
        if (privacyShown) return
        // Nothing is shown while the privacy agreement is pending or before splashOperations has
        // delivered an operation.
        val op = actOperation ?: return
        // Show the recommendation screen only while the operation is running
        if (op.startTime * 1000L < System.currentTimeMillis() && op.endTime * 1000L > System.currentTimeMillis()) {
            val fm = supportFragmentManager
            // onResume runs on every return to the activity, so the tag check stops a second copy
            // from being stacked.
            if (fm.findFragmentByTag("splash_screen") != null) return
            fm.beginTransaction().apply {
                add(R.id.nav_host_fragment, SplashRecommendScreen(), "splash_screen")
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        // FLAG_SECURE blocks screenshots and screen recording of every screen in this activity.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_main_container)

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val fragmentManager = navHostFragment.childFragmentManager
        // The custom navigator is registered before the graph is inflated, so the graph's
        // destinations can use it.
        navController.navigatorProvider.addNavigator(FragmentNavListener(this, fragmentManager))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        lifecycle.addObserver(inAppUpdateLifecycle)

        // Results arriving on this stream are handled on the main thread, because onVersionChecked
        // shows dialogs.
        mainViewModel.events.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onVersionChecked(it) }
            .subscribe()
            .let { disposables.add(it) }

        // 检查版本更新
        if (!TimeUtils.isToday(AppPrefs.mPreferences2.getLong("version_check_time", 0L))) {
            val homeViewModel = mainViewModel
            // Errors are wrapped as an error Resource instead of reaching the subscriber, and the
            // result is pushed into homeState. The subscription lives in the view model's own
            // disposables, not the activity's.
            val versionCheck = homeViewModel.repository.checkVersion()
                .map { Resource(it) }
                .onErrorReturn { Resource.error(it) }
                .doOnSuccess { homeViewModel.homeState.onNext(it) }
                .subscribe()
            homeViewModel.disposables.add(versionCheck)
        }

        // While the agreement is needed, the user refresh, payment start and topic subscription
        // are skipped, and privacyShown suppresses the recommendation screen.
        if (mainViewModel.repository.needPrivacyAgreement()) {
            privacyShown = true
            graph.setStartDestination(R.id.privacyAgreementScreen)
            navController.setGraph(graph, null)
        } else {
            graph.setStartDestination(R.id.mainScreen)
            navController.setGraph(graph, null)
            userViewModel.refresh.onNext(Unit)
            paymentViewModel.start()
            applyLanguage()
        }

        // The latest operation is kept for onResume to check against the current time.
        userViewModel.splashOperations.hide()
            .doOnNext { actOperation = it }
            .subscribe()
            .let { disposables.add(it) }

        // 返回键处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val container = findNavController(R.id.nav_host_fragment)
                val backStack = container.backStack
                // The back stack is walked from the top. The current entry is skipped, then any
                // earlier entry that is a real screen rather than a nested NavGraph counts as
                // somewhere to go back to.
                val iterator = backStack.reversed().iterator()
                // Skip the current entry
                if (iterator.hasNext()) iterator.next()
                val entry = iterator.asSequence().firstOrNull { it.destination !is NavGraph }
                // If there is nothing to pop, two presses are needed to exit. Because
                // lastBackPressTime starts at 0, the first press always shows the toast. A press
                // at 10,000 ms stores that time; a second press at 11,500 ms is 1,500 ms later,
                // within 2,000, so the activity finishes.
                if (entry == null) {
                    val now = System.currentTimeMillis()
                    if (now - lastBackPressTime > 2000L) {
                        ListUtils.showToast(this@MainActivity, getString(R.string.exit_confirm))
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    container.popBackStack()
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // routedIntent is set here so that the onStart that follows does not route the same intent
        // again.
        setIntent(intent)
        routedIntent = intent
        // The navigation controller handles the deep link first, and then the app's own push and
        // H5 routing runs.
        findNavController(R.id.nav_host_fragment).handleDeepLink(intent)
        handlePushAndH5()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        createConfigurationContext(newConfig)
        resources.updateConfiguration(newConfig, resources.displayMetrics)

        // On API 24 and above the first entry of the locale list is used. Older versions have only
        // the single locale field.
        val locale = if (Build.VERSION.SDK_INT >= 24) {
            newConfig.locales.get(0)
        } else {
            newConfig.locale
        }
        val chineseLocale = LocaleHelper.toChineseLocale(locale)
        LocaleHelper.requireChinese(chineseLocale)
        mainViewModel.languageState.refresh()

        val appLocale = AppLocale
        appLocale.locale = chineseLocale
        appLocale.updateLocale()
        val localeName = AppLocale.languageCode()
        // The new language code is stored in preferences and set as the network request language.
        // applyLanguage then re-subscribes the push topics.
        AppLocale.appStore.prefs.putString("system:lang", localeName)
        network.RequestHeaders.language = localeName
        applyLanguage()
    }

    fun handlePushAndH5() {
        // The intent's data URI and its "deeplink" extra are checked separately, so one intent can
        // trigger both. Only URLs accepted by UriRouter.isInternalUri are opened.
        val uri = intent.data
        if (uri != null) {
            // For the "/h5" path only the url query parameter is routed, not the URI itself.
            if (uri.path == "/h5") {
                val url = uri.getQueryParameter("url")
                if (url != null && UriRouter.isInternalUri(url)) {
                    UriRouter.openUrl(
                        this,
                        findNavController(R.id.nav_host_fragment),
                        url
                    )
                }
            } else if (uri.path == "/home") {
                // The tab switch is emitted from a coroutine in lifecycleScope, so it is cancelled
                // if the activity is destroyed.
                lifecycleScope.launch {
                    mainViewModel.switchTab.emit(1)
                }
            } else if (uri.path == "/lottery") {
                lifecycleScope.launch {
                    mainViewModel.switchTab.emit(2)
                }
            } else {
                val uriString = uri.toString()
                if (UriRouter.isInternalUri(uriString)) {
                    UriRouter.openUrl(this, findNavController(R.id.nav_host_fragment), uri.toString())
                }
            }
        }

        val link = intent.getStringExtra("deeplink")
        if (link != null && link.length > 0 && UriRouter.isInternalUri(link)) {
            UriRouter.openUrl(this, findNavController(R.id.nav_host_fragment), link)
        }
    }

    /** The snackbar's Install: the downloaded update is installed (the app restarts into it). */
    fun installUpdate() {
        inAppUpdateLifecycle.appUpdateManager.completeUpdate()
    }

    /**
     * The version check's result. The dialog shows when the server's build is newer than the
     * installed one, or when forcedUpdate is 1 even if it is not newer. Update mode
     * (updateVersion) 0 gives a dismissible dialog, after which the check waits a day; any other
     * mode a forced, non-cancelable one whose negative button closes the app.
     */
    fun onVersionChecked(resource: Resource<AppVersionNew>) {
        if (resource.status != ResourceStatus.Success) return
        val version = resource.data ?: return
        val installed = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        // For example, with 118 installed, a server build of 120 shows the dialog. A server build
        // of 118 with forcedUpdate 0 returns without one.
        if (version.versionCode <= installed && version.forcedUpdate != 1) return
        if (version.updateVersion == 0) {
            val dialog = UpdateVersionDialog.createDismissible(
                getString(R.string.discover_new_version), getString(R.string.version_dia_desc),
                getString(R.string.version_dia_negative), getString(R.string.version_dia_positive)
            )
            dialog.onPositiveClick = { openDownload(version) }
            dialog.show(supportFragmentManager, null)
            // The check time is stored only after the dismissible dialog.
            AppPrefs.mPreferences2.edit().putLong("version_check_time", System.currentTimeMillis()).apply()
            return
        }
        val dialog = UpdateVersionDialog.create(
            getString(R.string.discover_new_version), getString(R.string.version_dia_desc_forced),
            getString(R.string.version_dia_negative_forced), getString(R.string.version_dia_positive), false
        )
        dialog.onNegativeClick = { finish() }
        dialog.onPositiveClick = { openDownload(version) }
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    /** Opens the update's download page (the store listing). */
    private fun openDownload(version: AppVersionNew) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)))
        } catch (e: ActivityNotFoundException) {
            // If no app can open the download URL, the error is only printed and no dialog
            // appears.
            e.printStackTrace()
        }
    }

    fun applyLanguage() {
        // Java's Locale reports Indonesian with the legacy code "in", so it is mapped to "id"
        // before the lookup in UserTypeMap.
        val currentLang = when (AppLocale.locale.language) {
            "in" -> "id"
            else -> AppLocale.locale.language
        }
        // If the current language has no entry in the map, the subscriptions are left as they
        // were. With the map {en: A, id: B} and the locale "in", every provider subscribes to B
        // and unsubscribes from [A].
        UserTypeMap.map[currentLang]?.let { subscriptLang ->
            for (provider in PushRegistry.providers.values) {
                provider.subscribeTopics(this, subscriptLang)
            }
            val unSubTopics = UserTypeMap.map
                .filter { it.key != currentLang }
                .values
                .toList()
            for (provider in PushRegistry.providers.values) {
                provider.unsubscribeTopics(this, unSubTopics)
            }
        }
    }

    override fun onFirstItems(items: List<PurchaseInfo>) {
        // Each purchase from this callback becomes a CompleteOrder stamped with this app's package
        // name and is queued on pendingOrders.
        for (item in items) {
            paymentViewModel.pendingOrders.onNext(
                CompleteOrder(
                    packageName,
                    item.skuId,
                    item.purchaseToken,
                    item.orderId,
                    item.channel
                )
            )
        }
    }

    override fun onSecondItems(items: List<PurchaseInfo>) {}

    override fun onHeader(result: PurchaseResult) {}

    override fun onBadge(details: ConsumeResult) {}

    override fun onRefresh() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity's own subscriptions are disposed here, and the receiver registered in
        // onCreate is unregistered.
        disposables.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
    }
}
