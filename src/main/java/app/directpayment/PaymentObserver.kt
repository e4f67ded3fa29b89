/*
 * Reacts to Resource emissions for PaymentDialogFragment and updates its state, list and purchase
 * flow. In mode 0, Loading, Empty and Failure switch the fragment's state view. Success either
 * starts a purchase at once or shows the product list through the controller. Any mode other than
 * 0 shows or hides the loading dialog and applies a (platform, channel) pair to the fragment. Each
 * emission is cast to Resource without a check, so a value of another type throws
 * ClassCastException.
 */
package app.directpayment

import errors.ErrorMessageFormatter
import app.model.PurchaseProduct
import app.payment2.ProductSku
import com.lorsania.app.R
import resource.Resource
import resource.ResourceStatus
import group.video.common.ui.payment.dialog.PaymentDialogFragment
import io.reactivex.functions.Consumer
import utils.ListUtils

// Mode 0 handles the product list resource, mode 1 the selected platform and channel.
class PaymentObserver(
    val fragment: PaymentDialogFragment,
    val mode: Int
) : Consumer<Any?> {
    /**
     * Runs on the main thread when subscribed through the subscription classes, because they
     * observe on AndroidSchedulers.mainThread().
     */
    override fun accept(value: Any?) {
        val f = fragment
        when (mode) {
            0 -> {
                val result = value as Resource<*>
                val resStatus = result.status
                when {
                    ResourceStatus.Loading == resStatus -> {
                        f.stateHelper?.showLoading()
                    }
                    ResourceStatus.Success == resStatus -> {
                        // A null or empty list shows the empty state and returns. The
                        // toast appears only when a specific sku was requested.
                        val list = result.data as Collection<*>?
                        if (list == null || list.isEmpty()) {
                            // A non-empty skuId means a particular sku was asked for, so an empty
                            // result is also reported with a toast.
                            if (f.skuId.isNotEmpty()) {
                                ListUtils.showToast(
                                    f.requireContext(),
                                    f.getString(R.string.payment_sku_not_support)
                                )
                            }
                            f.stateHelper?.showEmpty()
                            return
                        }
                        // From here the list is known to be non-empty, so indexing element 0 below
                        // cannot fail on size.
                        if (f.skuId.isNotEmpty()) {
                            if (f.paymentChannel.isNotEmpty()) {
                                val pm = f.paymentChannel
                                when {
                                    // For these channel codes the purchase starts straight from
                                    // the first sku in the result, and no list is shown.
                                    pm == "paypal" || pm == "huawei" || pm == "googleplay" -> {
                                        val d1 = result.data as List<ProductSku>
                                        f.startPurchase(d1[0].sku)
                                        return
                                    }
                                    // Picks the first item whose paymentType matches. If none
                                    // matches, productInfo becomes null before startPurchase(null)
                                    // is called.
                                    f.paymentType.isNotEmpty() -> {
                                        val filtered = f.items.firstOrNull { e -> e.paymentType == f.paymentType }
                                        f.productInfo = filtered
                                        f.startPurchase(null)
                                        return
                                    }
                                    else -> {
                                        // The products are appended to productList without
                                        // clearing it first, and the controller gets both the
                                        // channel items and the sku list.
                                        f.stateHelper?.showContent()
                                        val productList = f.productList
                                        val ds = result.data as Iterable<ProductSku>
                                        val destination = ArrayList<PurchaseProduct>()
                                        for (item in ds) {
                                            destination.add(item.product)
                                        }
                                        productList.addAll(destination)
                                        val d2 = result.data as List<ProductSku>
                                        f.controller.setProducts(f.items, d2)
                                        return
                                    }
                                }
                            } else {
                                // With no channel given, a single available item decides the
                                // channel. For example, skuId "x", an empty paymentChannel and one
                                // item whose channelCode is "paypal" leads to startPurchase on the
                                // first sku. With zero or several items the list is shown instead.
                                if (f.items.size == 1) {
                                    val channel = f.items[0].channelCode
                                    when {
                                        channel == "paypal" || channel == "huawei" || channel == "googleplay" -> {
                                            val d23 = result.data as List<ProductSku>
                                            f.startPurchase(d23[0].sku)
                                            return
                                        }
                                        f.paymentType.isNotEmpty() -> {
                                            // Unlike the branch above, this takes the only item
                                            // without checking its paymentType.
                                            val filtered = f.items[0]
                                            f.productInfo = filtered
                                            f.startPurchase(null)
                                            return
                                        }
                                        else -> {
                                            f.stateHelper?.showContent()
                                            val productList = f.productList
                                            val ds = result.data as Iterable<ProductSku>
                                            val destination = ArrayList<PurchaseProduct>()
                                            for (item in ds) {
                                                destination.add(item.product)
                                            }
                                            productList.addAll(destination)
                                            val d2 = result.data as List<ProductSku>
                                            f.controller.setProducts(f.items, d2)
                                            return
                                        }
                                    }
                                } else {
                                    f.stateHelper?.showContent()
                                    val productList = f.productList
                                    val ds = result.data as Iterable<ProductSku>
                                    val destination = ArrayList<PurchaseProduct>()
                                    for (item in ds) {
                                        destination.add(item.product)
                                    }
                                    productList.addAll(destination)
                                    val d2 = result.data as List<ProductSku>
                                    f.controller.setProducts(f.items, d2)
                                    return
                                }
                            }
                        } else {
                            // Without a requested sku the full product list is always shown.
                            f.stateHelper?.showContent()
                            val productList = f.productList
                            val ds = result.data as Iterable<ProductSku>
                            val destination = ArrayList<PurchaseProduct>()
                            for (item in ds) {
                                destination.add(item.product)
                            }
                            productList.addAll(destination)
                            val d2 = result.data as List<ProductSku>
                            f.controller.setProducts(f.items, d2)
                            return
                        }
                    }
                    else -> {
                        when {
                            // Treated the same way as a Success with a null or empty list.
                            ResourceStatus.Empty == resStatus -> {
                                if (f.skuId.isNotEmpty()) {
                                    ListUtils.showToast(
                                        f.requireContext(),
                                        f.getString(R.string.payment_sku_not_support)
                                    )
                                }
                                f.stateHelper?.showEmpty()
                            }
                            resStatus is ResourceStatus.Failure -> {
                                // Builds the error text from the failure's code and message, then
                                // sets it before switching to the error view.
                                val formatted = ErrorMessageFormatter
                                    .format(f.requireContext(), resStatus.code, resStatus.message)
                                f.stateHelper?.setErrorDesc(formatted)
                                f.stateHelper?.showError()
                            }
                        }
                        // Any status that is neither Empty nor Failure ends here without changing
                        // the view.
                        return
                    }
                }
            }
            else -> {
                val result = value as Resource<*>
                // Every status other than Loading dismisses the dialog, including Success and
                // Failure.
                if (result.status == ResourceStatus.Loading) {
                    f.loadingDialog.show()
                } else {
                    f.loadingDialog.dismiss()
                }
                if (result.status == ResourceStatus.Success) {
                    // The pair's first value is stored as the platform, and its second is used as
                    // the channel name.
                    val pair = result.data as Pair<String, String>?
                    if (pair != null) {
                        f.currPlatform = pair.first
                        f.controller.updateCurrentChannel(pair.second)
                        // productInfo becomes the first item whose channelName equals the pair's
                        // second value, or null if none matches.
                        val filtered = f.items.firstOrNull { e -> e.channelName == pair.second }
                        f.productInfo = filtered
                        return
                    }
                }
                return
            }
        }
    }
}
