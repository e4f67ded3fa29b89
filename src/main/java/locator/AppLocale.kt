/*
 * Holds process-wide state in one object: an Application context, the lazily created
 * UserSessionManager, the chosen locale and a few ids. Each repository accessor builds a new
 * repository around that one session, so all of them share its stores, API and signed-in user. The
 * session is made on first use from context, so init should run before that; without it, context
 * falls back to the running application found by reflection. cacheSize walks the cache folder
 * recursively and sums file lengths, giving 0 for an empty folder.
 */
package locator

import android.content.Context
import api.service.AccountApi
import api.service.SessionManager
import app.account.AuthRepository
import app.account.UserPreferenceRepository
import app.account.UserSessionManager
import component.ApiComponent
import network.ApiFactory
import java.util.Locale

/**
 * The app's service locator: the chosen locale, the session store and the repositories, each
 * created on first use from the Application context.
 */
object AppLocale {
    /**
     * Filled by init or, on the first read of context without init, by the reflective lookup,
     * whose result is then kept here.
     */
    private var appContext: Context? = null

    /** The Application context: the one given to [init], else the running application's. */
    @JvmStatic
    val context: Context
        get() = appContext ?: (Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context).also { appContext = it }

    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context rather than an Activity lets this object outlive any
        // screen. When applicationContext is null, the given context itself is kept.
        appContext = context.applicationContext ?: context
    }

    /** Set by VideoApp once the request headers, the stores and the locale are filled in. */
    @JvmStatic
    var initialized = false

    /** The app's settings store and its second store, both made by VideoApp at start. */
    @JvmStatic
    lateinit var appStore: data.AppStore

    /**
     * Shared by every popupRepository call, which wraps it in a new PopupRepositoryImpl each time.
     */
    @JvmStatic
    var secondaryStore: app.popup.PopupDataSource? = null

    /** The campaign pop-ups, over the data source that VideoApp made (made here if it has not). */
    @JvmStatic
    fun popupRepository(): contract.PopupRepository = app.popup.PopupRepositoryImpl(
        secondaryStore ?: app.popup.PopupDataSource(context, codec.StoreCodec()).also { secondaryStore = it }
    )

    /** The install's channel ("fc" of the channel prefs, "1" by default), as VideoApp read it. */
    @JvmStatic
    var appChannel: String = ""

    @JvmStatic
    fun setChannel(channel: String?) {
        // A null channel is stored as "", never as null.
        appChannel = channel ?: ""
    }

    /** Applies the settled [locale] to the application's resources. */
    @JvmStatic
    fun onLocaleReady() {
        app.share.LocaleHelper.applyLocale(context)
    }

    /** The locale the user chose for the app; the system's until one is set. */
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    @JvmStatic
    val currentLocale: Locale
        get() = locale

    @JvmStatic
    var mUserLocale: Locale
        get() = locale
        set(value) {
            // The locale properties share one value: setting mUserLocale sets locale, and
            // currentLocale reads it back.
            locale = value
        }

    /** The BCP 47 tag of [locale], e.g. "zh-TW". */
    @JvmStatic
    fun languageCode(): String = locale.toLanguageTag()

    /**
     * getLanguage and language are aliases of languageCode; for example, Locale("pt", "BR") gives
     * "pt-BR".
     */
    @JvmStatic
    fun getLanguage(): String = languageCode()

    @JvmStatic
    fun language(): String = languageCode()

    /** Makes [locale] the default of the process. */
    @JvmStatic
    fun updateLocale() {
        // Changes only the JVM default locale; onLocaleReady is what applies it to the resources.
        Locale.setDefault(locale)
    }

    /** Takes up a change of the system locale while the app has none of its own. */
    @JvmStatic
    fun refresh() {
        // Re-applies locale as the default and does not read the system locale itself.
        updateLocale()
    }

    /** The device id the server bound to this install, and the advertising id. */
    @JvmStatic
    var boundId: String = ""

    @JvmStatic
    var advertisingId: String = ""

    /** The REST service that the background workers call: the session's, with its token. */
    @JvmStatic
    val api: ApiComponent
        get() = store.api

    /** The session: stores, database, API and the signed-in user. */
    @JvmStatic
    val store: UserSessionManager by lazy { UserSessionManager(context, ApiFactory()) }

    /** The signed-in user's id; 0 while no one is signed in. */
    @JvmStatic
    fun userId(): Int = store.userId

    @JvmStatic
    fun currentUserId(): Int = userId()

    @JvmStatic
    fun getUserId(): Int = userId()

    /**
     * Any id of 0 or below counts as signed out; currentUserId and getUserId above are aliases of
     * userId.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = userId() > 0

    /** A signed-in user holding a session token. */
    /** Reading history and the shelf (the library tab's source). */
    @JvmStatic
    fun comicApi(): api.service.ComicApi = app.account.ContentRepository(store)

    /**
     * Purchase, spending, premium and unlocked-episode records (BookListRepository), made by name
     * so that this locator builds while that repository waits on its mappers.
     */
    @JvmStatic
    fun catalogApi(): api.service.CatalogApi = Class.forName("app.account.BookListRepository")
        .getConstructor(UserSessionManager::class.java).newInstance(store) as api.service.CatalogApi

    /** The rewards page: check-in, missions, activity banners (the rewards tab's source). */
    @JvmStatic
    fun shelfApi(): api.service.ShelfApi = app.account.ActOperationRepository(store)

    /**
     * Needs a positive user id and a non-empty token; a signed-in id with a null or "" token gives
     * false.
     */
    @JvmStatic
    fun hasAccount(): Boolean = isLoggedIn() && !store.userToken.isNullOrEmpty()

    /**
     * Builds a new AuthRepository over the shared session on every call.
     */
    @JvmStatic
    fun provideAccountApi(): AccountApi = AuthRepository(store)

    /** The user's account, messages and feedback against the server. */
    @JvmStatic
    fun bookApi(): api.service.BookApi = app.account.UserRepositoryImpl(store)

    /** Top-up products and channels, orders and purchase verification. */
    @JvmStatic
    fun providePurchaseRepository(): app.account.PurchaseRepository = app.account.PurchaseRepository(store)

    /**
     * sessionManager and provideSessionManager each build a new UserPreferenceRepository, the same
     * type that preferenceRepository returns.
     */
    @JvmStatic
    fun sessionManager(): SessionManager = UserPreferenceRepository(store)

    @JvmStatic
    fun provideSessionManager(): SessionManager = sessionManager()

    /** The session's stored flags and ids (distinct id, channel, first-open). */
    @JvmStatic
    fun preferenceRepository(): UserPreferenceRepository = UserPreferenceRepository(store)

    /** The bytes that the app's cache folder holds. */
    @JvmStatic
    fun cacheSize(): Long = context.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
