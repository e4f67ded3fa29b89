/*
 * Horizontal LinearLayoutManager for BannerView that allows horizontal scrolling only while the
 * banner's adapter holds more than one item.
 */
package elritix.io.component.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class InfiniteLayoutManager extends LinearLayoutManager {
    public final BannerView bannerView;

    @Override
    public boolean canScrollHorizontally() {
        return this.bannerView.adapter.items.size() > 1;
    }

    public InfiniteLayoutManager(BannerView bannerView, Context context) {
        super(context, HORIZONTAL, false);
        this.bannerView = bannerView;
    }
}
