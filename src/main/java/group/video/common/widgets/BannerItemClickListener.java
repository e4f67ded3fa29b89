/*
 * Click handler attached to each banner page. It maps the page's position in the looping list to a
 * real item index, passes that item to the banner's item listener, and then reports the click to
 * Sensors Data auto-tracking.
 */
package group.video.common.widgets;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BannerItemClickListener implements View.OnClickListener {

  public final RecommendBannerView.BannerAdapter adapter;

  public final RecommendBannerView.BannerViewHolder holder;

  public BannerItemClickListener(final RecommendBannerView.BannerAdapter adapter, final RecommendBannerView.BannerViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @SensorsDataInstrumented
  @Override
  public final void onClick(final View view) {
    // getAdapterPosition is negative when the holder has no bound position, and then only tracking
    // runs. Otherwise the position is folded by modulo: for example, position 1073741825 with 3
    // items gives index 2.
    if (this.adapter.itemClickListener != null && this.holder.getAdapterPosition() >= 0) {
      final int index = this.holder.getAdapterPosition() % this.adapter.items.size();
      final RecommendBannerView.BannerItem bannerItem = this.adapter.items.get(index);
      final RecommendBannerView.OnItemClickListener2 itemClickListener = this.adapter.itemClickListener;
      itemClickListener.onItemClick(bannerItem, index);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
