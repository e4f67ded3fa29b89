/*
 * Loads the recharge history from the service in pages, keeps every page loaded so far, and
 * publishes each state on a subject that the screen observes.
 */
package paymentlog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.PurchaseDetail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import locator.AppLocale
import resource.Resource
import resource.ResourceStatus

/**
 * The recharge history (`v1/user.charge`), page by page. Each success carries every page loaded so
 * far; an empty first page is a success with an empty list.
 */
class PaymentLogViewModel : ViewModel() {
    /**
     * A BehaviorSubject gives the latest state to each new subscriber, so a screen that subscribes
     * after a load still receives it.
     */
    val subject: BehaviorSubject<Resource<List<PurchaseDetail>>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    private val loaded = mutableListOf<PurchaseDetail>()

    init {
        // Construction starts the first page, so the screen needs no initial call.
        refresh()
    }

    fun refresh() = load(0)

    /**
     * The next offset is the number of items already loaded: after two full pages it is 40, which
     * asks for items 40 to 59.
     */
    fun loadMore() = load(loaded.size)

    private fun load(offset: Int) {
        // Only a refresh signals Loading; later pages arrive without it, so the list already shown
        // stays on screen.
        if (offset == 0) subject.onNext(Resource(ResourceStatus.Loading))
        disposables.add(
            AppLocale.api.service.getPurchaseHistory(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map { page ->
                    page.map {
                        PurchaseDetail(it.orderFee, it.orderCoin, it.orderPremium, it.orderModify, it.productName, it.channelName, it.currencyCode)
                    }
                }
                .subscribe({ page ->
                    synchronized(loaded) {
                        // Clearing under the same lock as the append makes a refresh replace the
                        // list instead of adding to it.
                        if (offset == 0) loaded.clear()
                        loaded.addAll(page)
                        // A copy is sent, so later pages never change a list the screen already
                        // holds. Emissions happen on the io thread.
                        subject.onNext(Resource.success(loaded.toList()))
                    }
                }, { subject.onNext(Resource.error(it)) })
        )
    }

    override fun onCleared() {
        // Disposing stops running requests from delivering anything after the model is cleared.
        disposables.dispose()
    }

    /**
     * Lets ViewModelProvider build this model, which takes no constructor arguments.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentLogViewModel() as T
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
