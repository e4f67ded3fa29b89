package app.actiondialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.Component
import disposables.CompositeDisposable
import locator.AppLocale
import subjects.BehaviorSubject

class BaseFragmentViewModel(
    val component: Component
) : ViewModel() {

    /**
     * Builds only BaseFragmentViewModel, taking its component from AppLocale; requesting any other
     * class throws ClassCastException.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BaseFragmentViewModel(
                    AppLocale.getComponent()
                    ) as T
            }
            throw ClassCastException("not BaseFragmentViewModel class")
        }
    }

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    val bannerState = BehaviorSubject<ConfigHolder>()
}
