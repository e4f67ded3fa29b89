/*
 * Loads paged purchase, cost and premium histories from ApiService and maps each page to app
 * models after ViewModelTransformer. Purchase and premium pages hold 15 items and cost lists 16.
 * fetchBooksPage passes the caller's size along with a fixed 16.
 */
package app.account

import app.api.ApiService
import app.dispatch.DispatchHandler
import app.callbacks2.MultiTaskHandler
import app.model.CostDetail as LibraryBookweb
import app.model.PremiumDetail as PremiumVipRecord
import app.model.PurchaseDetail as PurchaseRecord
import app.model.CostBook as SubscriptionBook
import io.reactivex.Single as PaymentSource
import app.navigation.ViewModelTransformer
import api.service.CatalogApi
import app.store.StoreTransformer

class BookListRepository(val store: UserSessionManager) : CatalogApi {

    override fun fetchCategories(page: Int): PaymentSource<List<PurchaseRecord>> {
        // Pages hold 15 entries, and DispatchHandler.KIND_24 turns the list into purchase records.
        return (store.api.service as ApiService).getPurchaseHistory(page, 15)
            .compose(ViewModelTransformer())
            .map { @Suppress("UNCHECKED_CAST") (DispatchHandler.KIND_24.apply(it) as List<PurchaseRecord>) }
    }

    override fun fetchBooksPage(page: Int, size: Int): PaymentSource<List<LibraryBookweb>> {
        // size comes from the caller, while the third argument is fixed at 16.
        return (store.api.service as ApiService).getCostDetail(page, size, 16)
            .compose(ViewModelTransformer())
            // The cost-detail mapping of m3.c_2 kind 22.
            .map { list -> list.map { it.toDomain() } }
    }

    override fun fetchAuthors(page: Int): PaymentSource<List<SubscriptionBook>> {
        return (store.api.service as ApiService).getCostList(page, 16)
            .compose(ViewModelTransformer())
            .map { list -> list.map { it.toDomain() } } // history.ConverterRegistry kind 24
    }

    override fun fetchTags(page: Int): PaymentSource<List<PremiumVipRecord>> {
        // Only this list also goes through a StoreTransformer bound to the session, between the
        // error transform and the mapping.
        return (store.api.service as ApiService).getPremiumList(page, 15)
            .compose(ViewModelTransformer())
            .compose(StoreTransformer(store))
            .map { @Suppress("UNCHECKED_CAST") (MultiTaskHandler.TWENTY_TWO_INSTANCE.apply(it) as List<PremiumVipRecord>) }
    }
}
