/*
 * Inflates item_reward_recommend_title, adds it as a child of the given TitleItem and returns its
 * RewardRecommendBinding; each call adds another child.
 */
package app.rewards.ui

import android.content.Context
import android.view.LayoutInflater
import app.binding.RewardRecommendBinding
import com.lorsania.app.R
import com.lorsania.app.fragments.rewards.model.TitleItem

class TitleViewFactory(val context: Context, val item: TitleItem) : () -> Any? {
    override fun invoke(): Any? {
        return LayoutInflater.from(context).inflate(R.layout.item_reward_recommend_title, item, false)
                .also { item.addView(it) }
                .let { RewardRecommendBinding.bind(it) }
    }
}
