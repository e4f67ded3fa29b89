package app.account

import app.api.ApiService
import com.lorsania.app.fragments.history.ConverterRegistry
import app.dispatch.DispatchHandler
import app.dispatch.MappingFunction
import app.callbacks2.MultiTaskHandler
import model.LibraryBookweb
import model.PremiumVipRecord
import model.PurchaseRecord
import model.SubscriptionBook
import io.reactivex.Single as PaymentSource
import rxutil.Transformers
import api.service.CatalogApi
import app.store.StoreTransformer

class BookListRepository(val store: UserSessionManager) : CatalogApi {

    override fun fetchPurchaseRecords(page: Int): PaymentSource<List<PurchaseRecord>> {
        // The page size is fixed at 15 here and in fetchTags.
        return (store.api.service as ApiService).getPurchaseHistory(page, 15)
            .compose(Transformers.DEFAULT)
            .map(DispatchHandler.KIND_24)
    }

    override fun fetchBooksPage(page: Int, size: Int): PaymentSource<List<LibraryBookweb>> {
        // The fixed 16 is always passed after page and size.
        return (store.api.service as ApiService).getCostDetail(page, size, 16)
            .compose(Transformers.DEFAULT)
            .map(MappingFunction.KIND_22)
    }

    override fun fetchAuthors(page: Int): PaymentSource<List<SubscriptionBook>> {
        return (store.api.service as ApiService).getCostList(page, 16)
            .compose(Transformers.DEFAULT)
            .map(ConverterRegistry.BUNDLE_VOLUME)
    }

    override fun fetchTags(page: Int): PaymentSource<List<PremiumVipRecord>> {
        // StoreTransformer runs after the thread transform and before mapping, so it sees the raw
        // response.
        return (store.api.service as ApiService).getPremiumList(page, 15)
            .compose(Transformers.DEFAULT)
            .compose(StoreTransformer(store))
            .map(MultiTaskHandler.TWENTY_TWO_INSTANCE)
    }
}
