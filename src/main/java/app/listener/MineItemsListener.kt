/*
 * Declares five callbacks: a bare refresh signal, a purchase result, a consume result and two
 * purchase lists.
 */
package app.listener

import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult

interface MineItemsListener {
    fun onRefresh()
    fun onHeader(result: PurchaseResult)
    fun onFirstItems(items: List<PurchaseInfo>)
    fun onBadge(result: ConsumeResult)
    fun onSecondItems(items: List<PurchaseInfo>)
}
