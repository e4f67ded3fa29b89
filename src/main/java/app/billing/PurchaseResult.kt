/*
 * Purchase outcome for a SKU, with optional purchase details and error information.
 */
package app.billing

data class PurchaseResult(
    val status: PurchaseStatus,
    val skuId: String,
    val purchaseInfo: PurchaseInfo? = null,
    val errorMsg: String? = null,
    val errorCode: String? = null,
)
