/*
 * Holds Rx subjects that a screen observes and fills them from repository streams subscribed in
 * init: bookmark users into userListEvent, shelf data into vipEvent, config fetches triggered by
 * refreshSubject into taskEvent and motion menus into motionMenuEvent through loadMenus. Every
 * subscription goes into one CompositeDisposable that onCleared disposes. The BehaviorSubjects
 * replay their latest value to late subscribers, while taskEvent, a PublishSubject, reaches only
 * current ones. Factory wires the repositories from AppLocale.
 */
package app.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import resource.Resource
import app.account.ActOperationRepository
import app.account.MotionMenuCallable
import app.account.ShareRepository
import app.account.UserRepositoryImpl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import app.model.ActOperationList
import app.model.MotionMenu
import app.model.ShareInfo
import app.model.User
import api.service.BookApi
import api.service.ConfigApi
import api.service.SessionManager
import api.service.ShelfApi
import java.util.concurrent.TimeUnit

class MineViewModel(
    val userRepository: BookApi,
    private val settingsRepository: ShelfApi,
    private val bannerRepository: SessionManager,
    private val configRepository: ConfigApi
) : ViewModel() {
    val userEvent: BehaviorSubject<User> = BehaviorSubject.create()
    val userListEvent: BehaviorSubject<List<User>> = BehaviorSubject.create()

    val vipEvent: BehaviorSubject<ActOperationList> = BehaviorSubject.create()
    val taskEvent: PublishSubject<Resource<ShareInfo>> = PublishSubject.create()

    /**
     * Read once at construction; later login changes are not reflected unless it is reassigned.
     */
    var loginType: Int = AppLocale.userId()
    var refreshDisposable: Disposable? = null
    /** A share tap: fetches the share text, then the share sheet opens. */
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    val motionMenuEvent: BehaviorSubject<List<MotionMenu>> = BehaviorSubject.create()

    /**
     * This block must stay below the subject fields, since Kotlin runs initializers in order and a
     * synchronous emission would otherwise hit an uninitialized subject.
     */
    init {
        // A new user id reloads the motion menus (UserInfoObserver).
        disposables.add(userRepository.fetchSearchHistory().subscribe(UserInfoObserver(this, 1)))
        // A null list makes it!! throw, null entries are dropped, and the empty error handler ends
        // the stream silently.
        disposables.add(userRepository.fetchBookmarkList().doOnNext { userListEvent.onNext(it!!.filterNotNull()) }.subscribe({ }, { }))

        // switchMap drops an earlier fetch when a newer one starts, and debounce only passes a
        // value after 300 ms with no newer one.
        // A failed fetch reaches the share observer as a Failure (ErrorObserver), and later taps still fetch.
        disposables.add(refreshSubject.switchMap {
            // A result that is not a ShareInfo throws ClassCastException inside the inner stream
            // and takes the same error path as a failed fetch.
            configRepository.fetchConfig(0).toObservable().map { Resource(it as ShareInfo) }
                .doOnError(ErrorObserver(this, 1)).onErrorResumeNext(Observable.empty())
        }
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnNext { taskEvent.onNext(it) }
                .subscribe())

        // A null emission throws at it!!, and errors end this stream without any signal to
        // observers.
        disposables.add(settingsRepository.fetchShelfBooks(19)
                .doOnNext { vipEvent.onNext(it!!) }
                .subscribe({ }, { }))

        loadMenus()
    }

    fun loadMenus() {
        // Throws ClassCastException unless the BookApi is a UserRepositoryImpl; the menus emit on
        // an io thread and errors are ignored, and each call adds one more subscription.
        disposables.add(Single.defer(MotionMenuCallable(userRepository as UserRepositoryImpl)).subscribeOn(Schedulers.io())
            .subscribe({ @Suppress("UNCHECKED_CAST") motionMenuEvent.onNext(it as List<MotionMenu>) }, { }))
    }

    override fun onCleared() {
        // After this, anything added to disposables is disposed at once, so a later loadMenus has
        // no lasting effect.
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = if (!modelClass.isAssignableFrom(MineViewModel::class.java))
            /**
             * Only a request for MineViewModel or one of its supertypes is accepted.
             */
            throw IllegalArgumentException("No such ViewModel.")
        else
            MineViewModel(
                AppLocale.bookApi(),
                ActOperationRepository(AppLocale.store),
                AppLocale.sessionManager(),
                ShareRepository(AppLocale.store)
            ) as T
    }
}
