/*
 * Holds the profile screen's subjects, and its init block wires the two save pipelines and the
 * refresh trigger to them. A nickname or avatar file pushed into its subject runs a saver built on
 * this ViewModel on the io scheduler. A value on refreshSubject starts LoadUserTask, which fills
 * userSubject and vipSubject. All subscriptions live in disposables until onCleared.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.AccountApi
import api.service.BookApi
import app.model.User
import app.model.UserVipOwner
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import java.io.File

/**
 * The profile screen's state. A nickname sent to [nicknameSubject] or a cropped avatar sent to
 * [avatarSubject] is saved on the server; the answers come back on [adActionSubject] (nickname) and
 * [events] (avatar uploaded). [tokenSubject] fires once the user has logged out.
 */
class ProfileViewModel(
    @JvmField val repository: BookApi,
    @JvmField val userService: AccountApi
) : ViewModel() {
    /** Signs the device in again after a logout (guest sign-in by a signed device id). */
    @JvmField val remoteSource: AccountApi = userService
    /**
     * Once onCleared has disposed this container, anything added later, such as the load from a
     * late refresh, is disposed at once.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * These behavior subjects keep the latest user and VIP state, so a view that subscribes after
     * the load still receives them.
     */
    @JvmField val userSubject: BehaviorSubject<User> = BehaviorSubject.create()
    @JvmField val vipSubject: BehaviorSubject<UserVipOwner> = BehaviorSubject.create()
    @JvmField val userListSubject: BehaviorSubject<List<*>> = BehaviorSubject.create()
    /**
     * Publish subjects such as this one deliver a value only to the subscribers present when it is
     * emitted, and nothing is replayed.
     */
    val events: PublishSubject<Any> = PublishSubject.create()
    @JvmField val saveSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField val tokenSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField val adActionSubject: PublishSubject<ProfileUpdateResult> = PublishSubject.create()
    @JvmField val refreshSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField val errorSignal: PublishSubject<Any> = PublishSubject.create()
    @JvmField val nicknameSubject: PublishSubject<String> = PublishSubject.create()
    @JvmField val avatarSubject: BehaviorSubject<File> = BehaviorSubject.create()

    init {
        // flatMapCompletable starts a save for each value as it arrives without waiting for
        // earlier saves, so two quick edits can both be in flight.
        disposables.addAll(
            nicknameSubject.flatMapCompletable { (ProfileNicknameSaver(this).apply(it) as Completable).subscribeOn(Schedulers.io()) }.subscribe(),
            avatarSubject.flatMapCompletable { (ProfileAvatarSaver(this).apply(it) as Completable).subscribeOn(Schedulers.io()) }.subscribe(),
            refreshSubject.subscribe { disposables.add(profile.LoadUserTask(this).invoke()) }
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class is refused with IllegalArgumentException.
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java))
                return ProfileViewModel(AppLocale.bookApi(), AppLocale.provideAccountApi()) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
