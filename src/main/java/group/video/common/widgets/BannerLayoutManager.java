/*
 * Horizontal, non-reversed linear layout for the banner list that allows sideways scrolling only
 * when the banner's adapter holds more than one item.
 */
package group.video.common.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BannerLayoutManager extends LinearLayoutManager {

    public final RecommendBannerView bannerView;

    public BannerLayoutManager(RecommendBannerView bannerView, Context context) {
        super(context, HORIZONTAL, false);
        this.bannerView = bannerView;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return bannerView.adapter.items.size() > 1;
    }
}
