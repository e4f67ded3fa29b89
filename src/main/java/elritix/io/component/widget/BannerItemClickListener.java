/*
 * Forwards a banner page click to the adapter's item listener with the real item index and item.
 * The analytics auto-track helper records every click, whether or not a listener ran.
 */
package elritix.io.component.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BannerItemClickListener implements View.OnClickListener {

    public final BannerView.PagerAdapter banner;

    public final BannerView.ImageViewHolder holder;

    public BannerItemClickListener(BannerView.PagerAdapter banner, BannerView.ImageViewHolder holder) {
        this.banner = banner;
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        // Clicks with a negative position, or with no listener set, are not forwarded.
        int adapterPos = holder.getAdapterPosition();
        if (banner.itemClickListener != null && adapterPos >= 0) {
            // The adapter position keeps growing while looping, so wrap it onto the real items
            int realPos = adapterPos % banner.items.size();
            BannerView.BannerItem item = (BannerView.BannerItem) banner.items.get(realPos);
            banner.itemClickListener.onItemClick(v, realPos, item.getItem());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
