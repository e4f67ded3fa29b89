/*
 * Declares four catalog reads scoped by category id, each a nullable Single of a non-null list;
 * only fetchBooksPage also takes a page number.
 */
package api.service

import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import io.reactivex.Single as PaymentSource

interface CatalogApi {
    fun fetchCategories(categoryId: Int): PaymentSource<List<PurchaseDetail>>?
    fun fetchBooksPage(categoryId: Int, page: Int): PaymentSource<List<CostDetail>>?
    fun fetchAuthors(categoryId: Int): PaymentSource<List<CostBook>>?
    fun fetchTags(categoryId: Int): PaymentSource<List<PremiumDetail>>?
}
