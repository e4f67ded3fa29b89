/*
 * A ViewModel that carries popup state between fragments. A BehaviorSubject replays the latest
 * ConfigHolder to late subscribers, and a PublishSubject passes page names onward. Work started
 * through delayAction runs on the io scheduler, is held in disposables and is disposed when the
 * ViewModel is cleared.
 */
package app.actiondialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.Component
import core.getComponent
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale

class BaseFragmentViewModel(
    val component: Component
) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BaseFragmentViewModel(
                    AppLocale.getComponent()
                    ) as T
            }
            // Any other requested class fails here with a ClassCastException.
            throw ClassCastException("not BaseFragmentViewModel class")
        }
    }

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    val bannerState: BehaviorSubject<ConfigHolder> = BehaviorSubject.create()

    /** Pages whose popups show in sequence, for the delegate fragment to take in turn. */
    val events: PublishSubject<String> = PublishSubject.create()

    /**
     * PublishSubject does not buffer, so a page emitted before anything subscribes to events is
     * lost.
     */
    fun timeSequence(page: String) {
        events.onNext(page)
    }

    /** Runs [action] (such as recording a popup's show time) on the io scheduler. */
    fun delayAction(action: Action) {
        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe())
    }
}
