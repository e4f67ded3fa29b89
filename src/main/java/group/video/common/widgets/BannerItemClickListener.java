package group.video.common.widgets;

import android.view.View;

import callbacks.BannerClickCallback;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.home.UiEventHandler;

import group.video.common.ui.home.epoxy_models.HomeBannerItem;

import app.model.StoreRecommendBanner;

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
    // Assumes the listener is a UiEventHandler whose owner is a HomeBannerItem.
    if (this.adapter.itemClickListener != null) {
      final int index = this.holder.getAdapterPosition() % this.adapter.items.size();
      final RecommendBannerView.BannerItem bannerItem = this.adapter.items.get(index);
      final RecommendBannerView.OnItemClickListener2 itemClickListener = this.adapter.itemClickListener;
      final Object item = bannerItem.getItem();
      final HomeBannerItem owner = (HomeBannerItem) ((UiEventHandler) itemClickListener).owner;
      // Only StoreRecommendBanner items reach the callback. The index is wrapped again by the
      // owner's banner count, and falls back to 0 when the owner has none.
      if (item instanceof StoreRecommendBanner) {
        final int bannerIndex = owner.getBanners().isEmpty() ? 0 : index % owner.getBanners().size();
        final BannerClickCallback callback = owner.bannerClickCallback;
        if (callback != null) {
          callback.invoke(bannerIndex, item);
        }
      }
    }
    // Click tracking runs whether or not a listener is set.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
