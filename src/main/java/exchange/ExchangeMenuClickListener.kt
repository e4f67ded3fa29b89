/*
 * One object serves as the toolbar's item listener and as the consumer of recommendation lists,
 * which it passes to the fragment's controller.
 */
package exchange

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.model.StoreRecommend
import com.lorsania.app.R
import group.video.common.ui.exchange.ExchangeFragment
import io.reactivex.functions.Consumer

/**
 * The Prime page's toolbar menu (restore purchases) and its recommendations: the restore item asks
 * every store client for the purchases it still holds, and says so when there are none.
 */
class ExchangeMenuClickListener(private val fragment: ExchangeFragment) :
    Toolbar.OnMenuItemClickListener, Consumer<List<StoreRecommend>> {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.gp_menu_restore) {
            // Set before the queries, so the flag is already on when the clients answer.
            fragment.shouldRequest = true
            fragment.platforms.values.forEach { it.queryPurchases() }
        }
        // Every item counts as handled, whether it is the restore item or not.
        return true
    }

    override fun accept(recommends: List<StoreRecommend>) {
        fragment.controller.setRecommends(recommends)
    }
}
