package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.AccountApi
import api.service.SessionManager
import locator.AppLocale
import app.model.AppVersionNew
import resource.Resource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsViewModel(
    val repository: SessionManager,
    val settings: AccountApi,
) : ViewModel() {

    /**
     * PublishSubjects deliver only events emitted after subscription; nothing is replayed to late
     * observers.
     */
    val resultState = PublishSubject.create<Resource<AppVersionNew>>()

    val messageState = PublishSubject.create<String>()

    var eventState: PublishSubject<Any> = PublishSubject.create<Any>()

    val disposables = CompositeDisposable()

    /**
     * True only when AppLocale reports a cache size above zero.
     */
    fun hasCache(): Boolean {
        return AppLocale.cacheSize() > 0
    }

    /**
     * Disposing here stops subscriptions added to disposables from outliving the ViewModel.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SettingsViewModel is supported; any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                return SettingsViewModel(
                    AppLocale.provideSessionManager(),
                    AppLocale.provideAccountApi()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }


    }
}
