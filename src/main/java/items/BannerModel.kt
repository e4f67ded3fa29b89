/*
 * Each setter returns the model for chaining. Equality adds the banner list to Epoxy's base
 * comparison and leaves out the click callback, so passing a new lambda alone does not make Epoxy
 * rebind the row.
 */
package items

import app.model.Banner
import app.rewards.ui.BannerListModel
import com.airbnb.epoxy.EpoxyModel

/** The built form of [BannerListModel]: chained setters, equality over the banners. */
class BannerModel : BannerListModel() {
    fun setIdentifier(id: CharSequence) = apply { id(id) }
    fun setSpanSizeOverride(span: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(span) }
    fun setBanners(banners: List<Banner>) = apply { this.banners = banners }
    fun setOnBannerClick(click: (Int, Banner) -> Unit) = apply { onItemClick = click }

    override fun equals(other: Any?) = other is BannerModel && super.equals(other) && banners == other.banners

    override fun hashCode() = 31 * super.hashCode() + banners.hashCode()
}
