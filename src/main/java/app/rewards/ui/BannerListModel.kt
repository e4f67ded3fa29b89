/*
 * Epoxy model that shows a list of Banner objects in a BannerView and reports taps with the tapped
 * position and Banner. Epoxy creates an empty BannerHolder, fills its binding in bindView from
 * item_reward_banner, then calls bind, which wraps each Banner so the view can read its cover and
 * hand the Banner back on click.
 */
package app.rewards.ui

import android.view.View
import android.view.ViewParent
import app.binding.RewardBannerBinding
import app.model.Banner
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R
import elritix.io.component.widget.BannerView

abstract class BannerListModel : EpoxyModelWithHolder<BannerListModel.BannerHolder>() {
    /**
     * Must be set before bind; reading it unset throws, while an empty list just gives the view no
     * items.
     */
    @EpoxyAttribute
    lateinit var banners: List<Banner>

    @EpoxyAttribute
    lateinit var onItemClick: ((Int, Banner) -> Unit)

    /**
     * The binding stays unset until bindView runs on the inflated view, so bind depends on
     * bindView having run first.
     */
    override fun createNewHolder(parent: ViewParent): BannerHolder {
        return BannerHolder()
    }

    override fun bind(holder: BannerHolder) {
        super.bind(holder)
        holder.mBinding.banner.apply {
            adapter.placeholderColor = R.drawable.banner_placeholder
            adapter.errorColor = R.drawable.banner_placeholder
            setData(banners.map { BannerItemWrapper(it) })
            // The banner view hands over the wrapper's item, the Banner itself.
            setOnItemClickListener { _, position, banner ->
                onItemClick(position, banner as Banner)
            }
        }
        holder.mBinding.banner.adapter.placeholderColor = R.drawable.banner_placeholder
        holder.mBinding.banner.adapter.errorColor = R.drawable.banner_placeholder
        holder.mBinding.banner.setData(banners.map { BannerItemWrapper(it) })
    }

    inner class BannerHolder : EpoxyHolder() {

        lateinit var mBinding: RewardBannerBinding
        override fun bindView(itemView: View) {
            mBinding = RewardBannerBinding.bind(itemView)
        }
    }

    /**
     * Exposes a Banner's cover as the image URL the banner view asks for.
     */
    class BannerItemWrapper(val banner: Banner) : BannerView.BannerItem<Banner> {
        override fun getImageUrl(): String {
            return banner.cover
        }

        override fun getItem(): Banner {
            return banner
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_reward_banner
    }
}
