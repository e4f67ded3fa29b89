/*
 * Delivers a priced product list to PaymentViewModel in two steps. accept wraps the list in a
 * Resource on productsState and then emits Pair(channel, channelName) on priceState, always in
 * that order.
 */
package app.payment2

import io.reactivex.rxjava3.functions.Consumer
import resource.Resource

/**
 * Publishes the products of a store channel once their prices are known, then the channel's code
 * and name, as OrderResultConsumer does for channels without a store.
 */
class PayListCallback(
    private val viewModel: PaymentViewModel,
    private val channel: String,
    private val channelName: String,
    private val kind: Int,
) : Consumer<List<ProductSku>> {
    override fun accept(list: List<ProductSku>) {
        viewModel.productsState.onNext(Resource(list))
        viewModel.priceState.onNext(Resource(Pair(channel, channelName)))
    }
}
