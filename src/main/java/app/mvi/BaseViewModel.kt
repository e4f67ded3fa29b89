package app.mvi

import androidx.lifecycle.ViewModel
import disposable.CompositeDisposable
import observable.ReadOnlyObservable
import subject.BehaviorSubject
import subject.PublishSubject

internal abstract class BaseViewModel<STATE, INTENT, UI_EVENT> : ViewModel() {

  val disposables = CompositeDisposable()

  val stateSubject: PublishSubject<STATE> = PublishSubject()
  val state: ReadOnlyObservable<STATE> = ReadOnlyObservable(stateSubject)

  val intentSubject: BehaviorSubject<INTENT> = BehaviorSubject()
  val uiEventSubject: BehaviorSubject<UI_EVENT> = BehaviorSubject()

  /**
   * Final so no subclass can skip disposing disposables when the ViewModel is cleared.
   */
  final override fun onCleared() {
    disposables.dispose()
  }
}
