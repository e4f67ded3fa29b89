package app.directpayment

import ac.ErrorMessageFormatter
import app.model.PurchaseProduct
import app.payment2.ProductSku
import com.lorsania.app.R
import resource.Resource
import resource.ResourceStatus
import gj.CollectionUtils
import group.video.common.ui.payment.dialog.PaymentDialogFragment
import ki.ResultConsumer
import regex.StringUtils
import t6.ListUtils

// Mode 0 handles the product list resource, mode 1 the selected platform and channel.
class PaymentObserver(
    val fragment: PaymentDialogFragment,
    val mode: Int
) : ResultConsumer {
    /**
     * Any mode other than 0 takes the platform branch. The value must be a Resource, and anything
     * else fails the cast and throws.
     */
    override fun accept(value: Any?) {
        val f = fragment
        when (mode) {
            0 -> {
                val result = value as Resource<*>
                val resStatus = result.status
                when {
                    ResourceStatus.Loading == resStatus -> {
                        f.mStateHelper.showLoading()
                    }
                    ResourceStatus.Success == resStatus -> {
                        // A null or empty list returns without leaving the loading state. The
                        // toast appears only when a specific sku was requested.
                        val list = result.data as Collection<*>?
                        if (list == null || list.isEmpty()) {
                            if (!StringUtils.isEmpty(f.skuId)) {
                                ListUtils.showToast(
                                    f.requireContext(),
                                    f.getString(R.string.payment_sku_not_support)
                                )
                            }
                            return
                        }
                        if (!StringUtils.isEmpty(f.skuId)) {
                            if (!StringUtils.isEmpty(f.paymentChannel)) {
                                val pm = f.paymentChannel
                                when {
                                    // These three channels start the purchase straight away with
                                    // the first sku. Index 0 exists because the empty case
                                    // returned above.
                                    pm == "paypal" || pm == "huawei" || pm == "googleplay" -> {
                                        val d1 = result.data as List<ProductSku>
                                        f.startPurchase(d1[0].sku)
                                        return
                                    }
                                    !StringUtils.isEmpty(f.paymentType) -> {
                                        // productInfo is null when no item has the requested
                                        // paymentType, and startPurchase still runs with a null
                                        // sku.
                                        val filtered = f.items.firstOrNull { e -> e.paymentType == f.paymentType }
                                        f.productInfo = filtered
                                        f.startPurchase(null)
                                        return
                                    }
                                    else -> {
                                        // This is the fallback that shows the product list. addAll
                                        // appends, so a second Success keeps the products already
                                        // in productList.
                                        f.mStateHelper.showContent()
                                        val productList = f.productList
                                        val ds = result.data as Iterable<ProductSku>
                                        val destination = ArrayList<PurchaseProduct>(
                                            CollectionUtils.defaultCapacity(ds, 10)
                                        )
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
                                // Without an explicit channel, a purchase starts automatically
                                // only when exactly one item exists. Otherwise the list is shown.
                                if (f.items.size == 1) {
                                    val channel = f.items[0].channelCode
                                    when {
                                        channel == "paypal" || channel == "huawei" || channel == "googleplay" -> {
                                            val d23 = result.data as List<ProductSku>
                                            f.startPurchase(d23[0].sku)
                                            return
                                        }
                                        !StringUtils.isEmpty(f.paymentType) -> {
                                            // The single item is used as is, without comparing its
                                            // paymentType.
                                            val filtered = f.items[0]
                                            f.productInfo = filtered
                                            f.startPurchase(null)
                                            return
                                        }
                                        else -> {
                                            f.mStateHelper.showContent()
                                            val productList = f.productList
                                            val ds = result.data as Iterable<ProductSku>
                                            val destination = ArrayList<PurchaseProduct>(
                                                CollectionUtils.defaultCapacity(ds, 10)
                                            )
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
                                    f.mStateHelper.showContent()
                                    val productList = f.productList
                                    val ds = result.data as Iterable<ProductSku>
                                    val destination = ArrayList<PurchaseProduct>(
                                        CollectionUtils.defaultCapacity(ds, 10)
                                    )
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
                            // When no sku was requested, the full list is always rendered for the
                            // user to pick from.
                            f.mStateHelper.showContent()
                            val productList = f.productList
                            val ds = result.data as Iterable<ProductSku>
                            val destination = ArrayList<PurchaseProduct>(
                                CollectionUtils.defaultCapacity(ds, 10)
                            )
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
                        // Empty shows the empty state and Failure shows the formatted error. Any
                        // other status changes nothing.
                        when {
                            ResourceStatus.Empty == resStatus -> {
                                if (!StringUtils.isEmpty(f.skuId)) {
                                    ListUtils.showToast(
                                        f.requireContext(),
                                        f.getString(R.string.payment_sku_not_support)
                                    )
                                }
                                f.mStateHelper.showEmpty()
                            }
                            resStatus is ResourceStatus.Failure -> {
                                val formatted = ErrorMessageFormatter
                                    .format(f.requireContext(), resStatus.code, resStatus.message)
                                f.mStateHelper.setErrorDesc(formatted)
                                f.mStateHelper.showError()
                            }
                        }
                        return
                    }
                }
            }
            else -> {
                // In mode 1 the loading dialog is shown only while Loading and is dismissed on
                // every other status, Failure included.
                val result = value as Resource<*>
                if (result.status == ResourceStatus.Loading) {
                    (f.dialogHelper.value as LoadingDialog).show()
                } else {
                    (f.dialogHelper.value as LoadingDialog).dismiss()
                }
                if (result.status == ResourceStatus.Success) {
                    // pair.first is stored as the platform and pair.second is the channel name.
                    // productInfo becomes null if no item carries that name. A null pair leaves
                    // both untouched.
                    val pair = result.data as Pair<String, String>?
                    if (pair != null) {
                        f.currPlatform = pair.first
                        f.controller.updateCurrentChannel(pair.second)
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
