package app.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel<STATE, INTENT, UI_EVENT> : ViewModel() {

  val disposables = CompositeDisposable()

  // Holds the latest state, so a screen that subscribes after the first reduce still gets it.
  val stateSubject: BehaviorSubject<STATE> = BehaviorSubject.create()
  val state: Observable<STATE> = stateSubject.hide()

  val intentSubject: BehaviorSubject<INTENT> = BehaviorSubject.create()
  @JvmField val uiEventSubject: PublishSubject<UI_EVENT> = PublishSubject.create()

  /**
   * Final so no subclass can skip disposing disposables when the ViewModel is cleared.
   */
  final override fun onCleared() {
    disposables.dispose()
  }
}
