/*
 * Shows PremiumDetail rows in a RecyclerView, choosing between two registered item providers by
 * whether each row's desc text is empty.
 */
package group.video.common.ui.payment.premium.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import app.model.PremiumDetail
import app.premium.PremiumBookProvider
import app.premium.PremiumVoucherProvider

class PremiumListAdapter : MultipleItemRvAdapter<PremiumDetail, BaseViewHolder>(
    emptyList()
) {

    override fun getViewType(t: PremiumDetail): Int {
        // Example: desc "" gives view type 1 and desc "x" gives view type 2; this value decides
        // which registered provider draws the row.
        return if (t.desc.isNotEmpty()) {
            2
        } else {
            1
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.apply {
            registerProvider(PremiumVoucherProvider())
            registerProvider(PremiumBookProvider())
        }
    }

    init {
        finishInitialize()
    }
}
