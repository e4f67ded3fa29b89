package retain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mapping.OrdinalMapper
import app.model.RetainPayment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import locator.AppLocale

/**
 * The retain offer ("stay and buy") that the player shows once on back press.
 */
class RetainViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private var info: RetainPayment? = null

    /** Loads the offer; a hidden offer (isShow false) or a failed call leaves no data. */
    fun fetchRetainInfo() {
        disposables.add(AppLocale.store.remote.api.getRetainPayment()
            .map { OrdinalMapper.KIND_24.apply(it) as RetainPayment }
            .subscribeOn(Schedulers.io())
            .subscribe({ info = if (it.isShow) it else null }, {}))
    }

    fun hasData(): Boolean = info != null

    /** Hands out the offer once: later calls get null until the next fetch. */
    fun clearData(): RetainPayment? = info.also { info = null }

    override fun onCleared() = disposables.dispose()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RetainViewModel() as T
    }
}
