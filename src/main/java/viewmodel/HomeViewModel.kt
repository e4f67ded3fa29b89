/*
 * Keeps one selected tab index that four paths write: the switchTab collector, restoreTab,
 * selectTab and TabState.select by label. A version check result posted to homeState arrives on
 * events, since both are the same subject. TabState resolves labels only after load() has read the
 * four titles, and the repository and language helpers pass straight to AppLocale. Both
 * disposables and the switchTab collection end when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.AppVersionNew
import com.lorsania.app.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import locator.AppLocale
import resource.Resource

/**
 * The main screen's activity-scoped state: the version check, the privacy gate, the selected
 * bottom tab (0 library, 1 discover, 2 rewards, 3 mine) and the rewards tab's red dot.
 */
class HomeViewModel : ViewModel() {
    val repository = HomeRepository()
    /**
     * Disposed in onCleared; RxJava disposes anything added to it after that at once.
     */
    val disposables = CompositeDisposable()

    /** The version check's result, as MainActivity shows it (the update dialog). */
    val events: Subject<Resource<AppVersionNew>> = PublishSubject.create()

    /** Where the version check posts its result: the same stream as [events]. */
    val homeState: Subject<Resource<AppVersionNew>> get() = events

    /** Tab switches asked for from outside the main screen (push and deep links). */
    val switchTab = MutableSharedFlow<Int>()
    /**
     * Starts at 0, the library tab; as a StateFlow, writing the index it already holds emits
     * nothing new.
     */
    val selectedTab = MutableStateFlow(0)
    val languageState = LanguageState()
    val tabState = TabState()

    /** Tab labels to select, from screens that are not the main screen. */
    val selectionEvents: io.reactivex.subjects.Subject<String> = io.reactivex.subjects.PublishSubject.create()

    /** The number of rewards waiting to be claimed; any non-zero count shows the red dot. */
    val rewardTabSubject: io.reactivex.subjects.Subject<Int> = BehaviorSubject.createDefault(0)
    private val redDot: io.reactivex.subjects.Subject<Boolean> = io.reactivex.subjects.PublishSubject.create()

    init {
        // Copies each requested index into selectedTab; the collection runs in viewModelScope and
        // stops when the view model is cleared.
        viewModelScope.launch { switchTab.collect { selectedTab.value = it } }
    }

    fun restoreTab(index: Int) {
        // A negative index keeps the current tab; larger values are not checked.
        if (index >= 0) selectedTab.value = index
    }

    fun selectTab(index: Int) {
        // Unlike restoreTab, any index is written, negative ones included.
        selectedTab.value = index
    }

    /**
     * Hands out redDot, a PublishSubject, so subscribers see only values pushed after they
     * subscribe; rewardTabSubject is a separate stream.
     */
    fun tabStateChanges(): Observable<Boolean> = redDot

    override fun onCleared() {
        disposables.dispose()
    }

    /** The app's start checks against the server and the stored first-open flag. */
    class HomeRepository {
        /**
         * The !! turns a null profile into a NullPointerException, failing the Single instead of
         * emitting.
         */
        fun checkVersion(): Single<AppVersionNew> = AppLocale.preferenceRepository().fetchProfile().map { it!! }

        /** Shown until it is agreed to (the first-open flag is cleared then). */
        fun needPrivacyAgreement(): Boolean = AppLocale.sessionManager().isGuest()

        fun agreePrivacy() = AppLocale.sessionManager().clearSession()
    }

    /** Takes up a change of the system language. */
    class LanguageState {
        fun refresh() = AppLocale.refresh()
    }

    /**
     * The bottom tabs by their labels (the menu titles). A label that names no tab, such as the
     * ad source a deferred link came from, selects nothing.
     */
    inner class TabState {
        private var labels: List<String> = emptyList()

        fun load() {
            val context = AppLocale.context
            // The list order matches tab indices 0 to 3, so indexOf gives the tab; titles are read
            // in the current language, so after a language change load() must run again for labels
            // to match.
            labels = listOf(R.string.main_tab_library, R.string.main_tab_discover, R.string.main_tab_rewards, R.string.main_tab_mine)
                .map { context.getString(it) }
        }

        fun isReady(): Boolean = labels.isNotEmpty()

        fun select(label: String) {
            // Matches the whole title exactly; an unknown label gives -1 and leaves the tab as it
            // is.
            val index = labels.indexOf(label)
            if (index >= 0) selectedTab.value = index
        }
    }

    /**
     * Returns a new HomeViewModel whatever modelClass is asked for.
     */
    class RecommendViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel() as T
    }
}
