/*
 * Turns each Unit pushed into refresh into a balance reload and, when a stored splash exists, one
 * emission on splashOperations. The subscription is made when the view model is built and disposed
 * in onCleared, so refreshes after clearing reach nothing.
 */
package user

import androidx.lifecycle.ViewModel
import app.model.ActOperation
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import locator.AppLocale
import splash.storedSplash

/**
 * The signed-in user's state at start. Each [refresh] re-reads the balance and hands on the
 * campaign splash that SplashActWorker stored ("p:act_splash:0"), if any; the last one is kept
 * for a subscriber that comes after the refresh (MainActivity subscribes after it refreshes).
 */
class UserViewModel : ViewModel() {
    val refresh: Subject<Unit> = PublishSubject.create()
    /**
     * A BehaviorSubject replays only the latest splash; a refresh that finds none leaves the
     * previous one in place.
     */
    val splashOperations: Subject<ActOperation> = BehaviorSubject.create()

    private val refreshing = refresh.subscribe {
        AppLocale.store.refreshBalance()
        storedSplash()?.let { splashOperations.onNext(it) }
    }

    override fun onCleared() {
        refreshing.dispose()
    }
}
