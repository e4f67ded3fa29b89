/*
 * Sets up process-wide state at launch and turns install-attribution deep links into URIs for the
 * UI. onCreate fills static holders (channel info, preferences, request headers, locale, tracking,
 * H5 settings) before it starts SDKs and background work, and its later steps read back values set
 * by the earlier ones. Links from AppsFlyer, Facebook deferred app links and the Firebase
 * deferred-link preferences all reach uriLiveData, tagged with auto_add_library and a ddl_type.
 * deeplinkHandled, deeplinkPrefs and prefListener are shared between onCreate and
 * openFirebaseLink, so openFirebaseLink posts at most one link per process.
 */
package group.video.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.popup.PopupDataSource
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.facebook.applinks.AppLinkData
import backup.BackupStore
import bridge.HandlerRegistry
import com.appsflyer.deeplink.DeepLinkResult
import channel.ChannelInfo
import client.TrackClient
import codec.StoreCodec
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import network.RequestHeaders
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.lorsania.app.R
import consent.ConsentCheckJob
import consent.ConsentManager
import core.H5Config
import data.AppStore
import device.DeviceConfig
import device.DeviceMonitor
import group.deny.app.data.worker.ClearUserActionDialogDataWorker
import java.net.URLEncoder
import mappers.ModelMappers
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kv.KvBackend
import app.share.LocaleHelper
import app.model.Message
import prefs.AppPrefs
import api.service.SessionManager
import locator.AppLocale as AppSettings
import startup.ConsentCallback
import app.actiondialog.ActivityLifecycleObserver
import app.actiondialog.AttributionListener
import app.actiondialog.DeepLinkPreferenceListener
import app.actiondialog.InstallReferrerHandler
import app.actiondialog.sensorInitCoroutine
import platform.payment.createAnalytics
import platform.payment.initPush
import app.utils.AppUtils.Companion as TaskCenter
import analytics.EventLogger
import analytics.SensorsAnalytics
import tracking.TrackContext
import tracking.TrackHandlers
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Looper
import java.net.URLDecoder

/**
 * Implementing Configuration.Provider lets WorkManager.getInstance build its configuration from
 * this class the first time it is called.
 */
class VideoApp : Application(), Configuration.Provider {
    /**
     * Created and registered only for guest sessions in onCreate. openFirebaseLink unregisters it
     * after it posts a link.
     */
    var prefListener: DeepLinkPreferenceListener? = null
    var deeplinkPrefs: SharedPreferences? = null
    /**
     * Becomes true once a non-empty Firebase link is posted. Nothing resets it, so any later
     * Firebase link in the same process is ignored.
     */
    var deeplinkHandled = false
    /**
     * postValue can be called from any thread and delivers on the main thread. If several posts
     * arrive before delivery, observers see only the last URI.
     */
    val uriLiveData = MutableLiveData<Uri>()
    /**
     * The SessionManager is resolved through AnalyticsProvider on the first getAnalytics call and
     * reused afterwards.
     */
    val analyticsLazy = lazy(AnalyticsProvider)


    fun openOneLink(oneLinkUrl: String, mediaSource: String, auto: Boolean) {
        if (oneLinkUrl.isEmpty()) {
            return
        }
        val buildUpon = Uri.parse(oneLinkUrl)
            .buildUpon()
            .appendQueryParameter("auto_add_library", "true")
            .appendQueryParameter("ddl_media_source", mediaSource)
            .appendQueryParameter("ddl_type", "ddl_type_onelink").build()
        uriLiveData.postValue(buildUpon)
        // onDeepLinking passes the deferred flag as auto, so only non-deferred links send the ndl_
        // parameters.
        if (!auto) {
            reportOneLinkParams(buildUpon, mediaSource)
        }
        // The channel report runs for every non-empty link, whether or not it is deferred.
        ChannelInfo.report(applicationContext, "12000", mediaSource)
    }

    fun openFirebaseLink(firebaseLink: String) {
        // The empty check matters because onCreate passes the stored preference, which is "" when
        // no link was saved.
        if (firebaseLink.isNotEmpty() && !deeplinkHandled) {
            deeplinkHandled = true
            val buildUpon = Uri.parse(firebaseLink)
                .buildUpon()
                .appendQueryParameter("auto_add_library", "true")
                .appendQueryParameter("ddl_type", "ddl_type_firebase")
                .build()
            uriLiveData.postValue(buildUpon)
            deeplinkPrefs?.unregisterOnSharedPreferenceChangeListener(prefListener)
        }
    }

    /**
     * Builds the event from ndl_-prefixed parameters in URI order and appends media_source last.
     * For "?ndl_a=1&ndl_b=%20&x=2" the result is {ndl_a=1, media_source=src}: x lacks the prefix,
     * and ndl_b decodes to a blank value and is dropped.
     */
    fun reportOneLinkParams(uri: Uri, mediaSource: String) {
        val params = LinkedHashMap<String, String>()
        uri.getQueryParameterNames().forEach { key ->
            if (key.startsWith("ndl_")) {
                // getQueryParameter returns the decoded first value when a key repeats.
                val value = uri.getQueryParameter(key)
                if (value != null && !value.isBlank()) {
                    params[key] = value
                }
            }
        }
        params["media_source"] = mediaSource
        SensorsAnalytics.track("onelink", params)
    }

    /**
     * AppsFlyer's deep-link result. A non-empty deep link value is opened as is; otherwise a
     * deferred link's af_ddl value is opened, percent-decoded as UTF-8 ("a%2Fb" becomes "a/b").
     * Missing values count as empty.
     */
    fun onDeepLinking(result: DeepLinkResult) {
        val deepLinkObj = result.deepLink ?: return
        val afDdl = deepLinkObj.getStringValue("af_ddl") ?: ""
        val deferred = deepLinkObj.isDeferred ?: false
        val linkValue = deepLinkObj.deepLinkValue ?: ""
        val source = deepLinkObj.mediaSource ?: ""
        if (linkValue.isNotEmpty()) {
            // A non-empty deep link value wins over af_ddl even when both are present.
            openOneLink(linkValue, source, deferred)
        } else if (afDdl.isNotEmpty() && deferred) {
            openOneLink(URLDecoder.decode(afDdl, "UTF-8"), source, true)
        }
    }

    /**
     * Facebook's deferred app link. Its target URI is posted with the shield, library and ddl_fb
     * markers; source_page is the link's refer parameter, or "ddl_fb" when it is blank or absent.
     * Uri.Builder appends, so a link that already carries one of these keys holds it twice. A null
     * result or URI does nothing; the "11000" launch report follows a posted URI only.
     */
    fun onAppLinkFetched(data: AppLinkData?) {
        val uri = data?.targetUri ?: return
        val refer = uri.getQueryParameter("refer")
        val sourcePage = if (refer == null || refer.isBlank()) "ddl_fb" else refer
        val link = uri.buildUpon()
            .appendQueryParameter("shield", "true")
            .appendQueryParameter("auto_add_library", "true")
            .appendQueryParameter("ddl_type", "ddl_type_fb")
            .appendQueryParameter("source_page", sourcePage)
            .build()
        uriLiveData.postValue(link)
        ChannelInfo.report(applicationContext, "11000", "")
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0

        @JvmStatic
        fun handleDeepLink(app: VideoApp, deeplink: String) {
            if (app.getAnalytics().isLoggedIn()) {
                app.getAnalytics().saveUserId(deeplink)
                SensorsAnalytics.trackDeepLink(deeplink)
                TaskCenter.scheduleBindAppIdWorker()
            }
        }
    }

    /**
     * Each call returns the single instance created by the first call.
     */
    fun getAnalytics(): SessionManager = analyticsLazy.value

    /** WorkManager starts on demand with its defaults where no manifest provider has run yet. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // The SDK's init provider starts it before this on a device; where no provider ran (a host
        // that creates providers on first use) it is started here. A second call does nothing.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // Turn the SDK's auto-init setting on
        FacebookSdk.setAutoInitEnabled(true)
        // Mode 0 is MODE_PRIVATE. The channel defaults to "1" and the media source to "" when they
        // have never been stored.
        val channelPref = getSharedPreferences("channel", 0);
        ChannelInfo.CHANNEL = channelPref.getString("fc", "1");
        ChannelInfo.mediaSource = channelPref.getString("media_source", "");
        try {
            val uapackageInfo =
                packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            // versionName may be null, and the field keeps whatever it receives.
            ChannelInfo.versionName = uapackageInfo.versionName;
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace();
        }

        // These holders are read later in this method: install_referrer at the referrer check and
        // package_time at the offline-package check.
        AppPrefs.mPreferences =
            getSharedPreferences("global_pref", MODE_PRIVATE)
        AppPrefs.mPreferences2 =
            getSharedPreferences("global_pref_2", MODE_PRIVATE)
        AppPrefs.environmentPreferences =
            getSharedPreferences("select_environment_name", MODE_PRIVATE);

        // The flag is set before any work, so this block runs at most once per process for
        // AppSettings.
        if (!AppSettings.initialized) {
            AppSettings.initialized = true
            // URLEncoder turns spaces into "+": a model "Pixel 7" yields "StreamApp/Android
            // Pixel+7".
            val ua = "StreamApp/Android " + URLEncoder.encode(Build.MODEL, "utf-8")
            val installId = ChannelInfo.getInstallId(this)
            val lang = AppSettings.language()
            val timezone = TimeZone.getDefault().id
            // "phone" is the telephony service name. Without a SIM both parts can be empty, giving
            // ";".
            val manager = getSystemService("phone") as TelephonyManager
            val operatorInfo = manager.simOperator + ";" + manager.networkCountryIso
            try {
                val packageInfo =
                    packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA)
                // A null versionName becomes "" so the header is never null.
                RequestHeaders.appVersion = packageInfo.versionName ?: ""
            } catch (ex: PackageManager.NameNotFoundException) {
                ex.printStackTrace()
            }
            RequestHeaders.userAgent = ua
            RequestHeaders.channel = ChannelInfo.CHANNEL ?: ""
            RequestHeaders.installId = installId
            RequestHeaders.language = lang
            RequestHeaders.timeZone = timezone
            RequestHeaders.operatorInfo = operatorInfo
            // One codec instance is shared by all three stores.
            val codec = StoreCodec()
            AppSettings.appStore = AppStore(this, codec)
            BackupStore(this, codec)
            AppSettings.secondaryStore = PopupDataSource(this, codec)
            AppSettings.setChannel(ChannelInfo.CHANNEL)
            // An empty saved language passes null to toChineseLocale. Otherwise the stored tag is
            // parsed first.
            val savedLanguage = AppSettings.appStore.prefs.getLanguage()
            if (savedLanguage.isEmpty()) {
                AppSettings.mUserLocale = LocaleHelper.toChineseLocale(null)
            } else {
                val locale = Locale.forLanguageTag(savedLanguage)
                AppSettings.mUserLocale = LocaleHelper.toChineseLocale(locale)
            }
            val languageStore = AppSettings.appStore
            // Stores the chosen locale's tag, for example "en-US" for Locale("en", "US"), before
            // updateLocale runs.
            languageStore.prefs.putString("system:lang", AppSettings.mUserLocale.toLanguageTag())
            val localeStore = AppSettings.appStore
            AppSettings.updateLocale()
            // The section id is written through the store's key-value backend
            (localeStore.prefs.backend as KvBackend).prefs.edit().putInt("section", 51).apply()
            // Replaces the language header set from AppSettings.language() above with the tag of
            // the locale that was actually chosen.
            RequestHeaders.language = AppSettings.mUserLocale.toLanguageTag()
            AppSettings.onLocaleReady()
        }

        val context = applicationContext
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Stored for TaskCenter; the offline-package check below enqueues through this same
        // instance.
        TaskCenter.workManager = workManager;

        // Rx's main-thread scheduler posts to the main looper.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        // Both the initial and the later main-thread scheduler resolve to the same looper, so Rx
        // never builds its default.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

        HandlerRegistry.handler = TrackHandlers.DEFAULT

        val store = AppSettings.appStore
        // Each event on the bus starts the refresh worker. The message content is ignored.
        store.eventBus.subscribe { StartupAction(it) }

        TrackContext.app = this
        TrackContext.client = TrackClient(this)
        TrackContext.deviceConfig = DeviceConfig.load(this);
        getSharedPreferences("user_action_pref", Context.MODE_PRIVATE)
        EventLogger.mContext = this
        EventLogger.mAnalytics = createAnalytics(this)
        EventLogger.mFbLogger = AppEventsLogger.newLogger(this)

        val lastUserId = getAnalytics().getDistinctId()
        // With a stored distinct id, analytics starts synchronously. Otherwise sensorInitCoroutine
        // runs on Dispatchers.Main.immediate, which already on the main thread runs at once until
        // its first suspension.
        if (!lastUserId.isNullOrBlank()) {
            SensorsAnalytics.init(lastUserId, this)
        } else {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                .launch { sensorInitCoroutine(this@VideoApp) }
        }
        DeviceMonitor.start()

        // Every registered consent provider is initialised before the consent check job is
        // launched.
        for (provider in ConsentManager.providers.values)
            provider.init(this)

        // ConsentCheckJob is the suspending block itself. The SupervisorJob scope is separate from
        // the sensor scope above.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            .launch(block = ConsentCheckJob(this, ConsentCallback))


        registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        // The push providers whose topics MainActivity subscribes by language.
        initPush()

        // Returns the same WorkManager singleton obtained earlier. The worker gets clear_all=false
        // as input.
        val workManager2 = WorkManager.getInstance(this)
        val requestBuilder =
            OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java)
        val inputValues = HashMap<String, Any>()
        inputValues["clear_all"] = false
        val inputData = Data(inputValues)
        Data.toByteArrayInternal(inputData)
        requestBuilder.setInputData(inputData)
        workManager2.enqueue(requestBuilder.build())

        val listener = AttributionListener(this);
        // AttributionListener receives the conversion callbacks. init takes the key from resources
        // and must come before start.
        AppsFlyerLib.getInstance().init(resources.getString(R.string.appsflyer_dev_key), listener, applicationContext)
        AppsFlyerLib.getInstance().start(this)

        // Every deep-link result from AppsFlyer goes to onDeepLinking.
        AppsFlyerLib.getInstance().subscribeForDeepLink { onDeepLinking(it) }

        // A null result is ignored in onAppLinkFetched, and postValue there makes the callback
        // thread irrelevant.
        AppLinkData.fetchDeferredAppLinkData(applicationContext) { onAppLinkFetched(it) }

        // Only guest sessions read the Firebase deferred link. A link already stored is tried
        // immediately, and later writes reach the listener.
        if (getAnalytics().isGuest()) {
            deeplinkPrefs =
                getApplicationContext()
                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs", MODE_PRIVATE)
            deeplinkPrefs?.let {
                val deeplink = it.getString("deeplink", "")
                if (deeplink != null) {
                    openFirebaseLink(deeplink)
                }
            }
            prefListener =
                DeepLinkPreferenceListener(this)
            deeplinkPrefs?.registerOnSharedPreferenceChangeListener(prefListener)
        }

        // The referrer is fetched only while install_referrer is absent. The handler receives the
        // client it must use and close.
        if (AppPrefs.mPreferences.getString("install_referrer", null) == null) {
            val referrerClient = InstallReferrerClient
                .newBuilder(this)
                .build()
            referrerClient.startConnection(InstallReferrerHandler(referrerClient, this))
        }

        // The HashSet merges both offline host lists and drops duplicates.
        val ign = HashSet(ModelMappers.offlineHosts("native"))
        // These values are read back from RequestHeaders after the guarded block, so they match
        // what the network layer sends.
        val clientInfo = RequestHeaders.channel
        val deviceId = RequestHeaders.installId
        ign.addAll(ModelMappers.offlineHosts(".streamapp.example"))
        val lang = RequestHeaders.language
        val operatorInfo = RequestHeaders.operatorInfo
        val timezone = RequestHeaders.timeZone
        val ua = RequestHeaders.userAgent


        try {
            val uapackageInfo = getPackageManager().getPackageInfo(
                getPackageName(),
                PackageManager.GET_META_DATA
            )
            H5Config.versionName = uapackageInfo.versionName ?: ""
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }


        H5Config.context = this
        // The offline directory lives under cacheDir, so the system may clear it.
        H5Config.offlineDir = cacheDir.absolutePath + "/h5_offline"
        // The api.base.url setting (a local server) takes the place of the real one where set.
        H5Config.baseUrl = System.getProperty("api.base.url") ?: "https://rest.streamapp.example/"
        // H5Config receives the same header values as RequestHeaders.
        H5Config.hosts = ign
        H5Config.ua = ua
        H5Config.deviceId = deviceId
        H5Config.lang = lang
        H5Config.timezone = timezone
        H5Config.operatorInfo = operatorInfo
        H5Config.clientInfo = clientInfo

        // Re-check the offline H5 package at most every five minutes
        val preferences2 = AppPrefs.mPreferences2;
        // A missing timestamp reads as 0, so the check runs on first launch. With package_time at
        // 1,000,000 ms it runs again only once the clock passes 1,300,000.
        val packageTime = preferences2.getLong("package_time", 0L)
        if (packageTime + 5 * 60 * 1000 < System.currentTimeMillis()) {
            val workManager = TaskCenter.workManager;
            val request =
                TaskCenter.workRequestFactory.createWorkRequest("H5OfflineCheckWorker", null) as OneTimeWorkRequest
            // KEEP drops this request while unique work of the same name is pending or running,
            // yet the timestamp below is still updated.
            workManager.beginUniqueWork("H5OfflineCheckWorker", ExistingWorkPolicy.KEEP, request).enqueue();
            val editor = AppPrefs.mPreferences2.edit()
            editor.putLong("package_time", System.currentTimeMillis())
            editor.apply();
        }

        LocaleHelper.applyLocale(this)

        // Flurry
        val apiKey: String = resources.getString(R.string.flurry_key)
        // Flurry starts only on supported SDK versions. There, an empty key makes require throw
        // IllegalArgumentException("API key not specified") and onCreate fails.
        if (TaskCenter.isSdkVersionSupported()) {
            require(!TextUtils.isEmpty(apiKey)) { "API key not specified" }

            FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(2)
                .withCaptureUncaughtExceptions(true)
                .build(this, apiKey)
        }
    }


    /**
     * Serves as the lazy initializer for analyticsLazy, so the session manager is fetched from
     * AppSettings only on first use.
     */
    object AnalyticsProvider : () -> SessionManager {
        override fun invoke(): SessionManager {
            return AppSettings.sessionManager()
        }
    }

    /**
     * Serves as the event-bus subscriber installed in onCreate.
     */
    object StartupAction : (Message) -> Unit {

        override fun invoke(message: Message) {
            TaskCenter.startRefreshWorker()
        }
    }
}
