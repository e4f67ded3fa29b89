/*
 * Tracks two values for a fragment: the user's download count, fetched on request after a short
 * delay, and a purchase limit observed for the scene chosen by mode. Each value leaves through a
 * BehaviorSubject, so a late subscriber gets the latest one. updateStatus is the trigger. With
 * mode 4 nothing is subscribed, so a logged-in refresh does nothing.
 */
package app.payment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import locator.AppLocale
import locator.provideHistoryRepository // declared in locator.AppLocaleReaders, beside AppLocale
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class StatusViewModel(
    val channels: List<String>,
    private val mode: Int
) : ViewModel() {
    val disposables = CompositeDisposable()
    @JvmField val billingClient = AppLocale.providePurchaseRepository()
    private val accountService = AppLocale.provideHistoryRepository()
    /**
     * The last count sent on downloadProgress; an equal count is not sent again.
     */
    @JvmField
    var lastProgress = 0
    val downloadProgress = BehaviorSubject.create<Int>()
    val mainFlow = BehaviorSubject.create<Pair<Int, Int>>()
    /**
     * A PublishSubject: a flag pushed while nothing is subscribed, as with mode 4, is lost.
     */
    val delayedFlag = PublishSubject.create<Int>()
    /**
     * Mode 1 gives "app", every other mode gives "dialog".
     */
    val scene by lazy { if (mode == 1) "app" else "dialog" }

    init {
        LinkedHashMap<String, Int>()
        if (mode != 4) {
            disposables.add(
                delayedFlag.delay(250L, TimeUnit.MILLISECONDS)
                    .flatMapCompletable {
                        // Example: with lastProgress 0, a count of 3 emits 3, and a later count of
                        // 3 emits nothing. A failed fetch is dropped, so the chain stays alive for
                        // the next flag.
                        accountService.getDownloadCount()
                            .doOnSuccess { count: Int ->
                                if (lastProgress != count) {
                                    lastProgress = count
                                    downloadProgress.onNext(count)
                                }
                            }
                            .ignoreElement()
                            .onErrorComplete()
                    }
                    .subscribe()
            )
            disposables.add(
                billingClient.observePurchaseLimit(scene)
                    // The pair is this model's mode and the limit; the page reads the limit.
                    .doOnNext { mainFlow.onNext(Pair(mode, it)) }
                    .subscribe()
            )
            updateStatus()
        }
    }

    fun updateStatus() {
        // Signed out: the count resets to 0 once, without a server call.
        if (AppLocale.currentUserId() > 0) {
            delayedFlag.onNext(1)
        } else {
            if (lastProgress != 0) {
                lastProgress = 0
                downloadProgress.onNext(0)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    class StatusViewModelFactory(private val platforms: List<String>, private val mode: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(StatusViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return StatusViewModel(platforms, mode) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
