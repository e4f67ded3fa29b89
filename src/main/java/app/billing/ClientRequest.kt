/*
 * Fits into an RxJava chain as a Function from Boolean to a list of ProductSku, making one store
 * query each time it is applied.
 */
package app.billing

import app.model.PurchaseProduct
import app.payment2.ProductSku
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Asks [client] for the store prices of [products] and pairs each product with its store item;
 * a product the store does not know keeps a null item. [kind] is the caller's request kind.
 */
class ClientRequest(
    private val client: IPaymentClient,
    private val products: List<PurchaseProduct>,
    private val kind: Int,
) : Function<Boolean, Observable<List<ProductSku>>> {
    /**
     * Queries every product id at once, then keeps the products in their own order. Matching uses
     * find by id, so the first SKU with an id wins, and a product with no match gets null.
     */
    override fun apply(connected: Boolean): Observable<List<ProductSku>> =
        client.querySkuDetails(products.map { it.id }).map { skus ->
            products.map { product -> ProductSku(product, skus.find { it.id == product.id }) }
        }
}
