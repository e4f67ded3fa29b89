/*
 * Click handler that passes a chapter's id and whether the user liked it (userLike equal to 1) to
 * the adapter's onVideoAction, then reports the click to analytics.
 */
package app.listeners;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.ChapterDetail;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {

  public final VideoListAdapter owner;
  public final ChapterDetail detail;

  public ItemClickListener(VideoListAdapter owner, ChapterDetail detail) {
    this.owner = owner;
    this.detail = detail;
  }

  @Override
  public final void onClick(View it) {
    VideoListAdapter owner = this.owner;
    ChapterDetail detail = this.detail;
    Function2 function2 = owner.onVideoAction;
    if (function2 != null) {
      // With no callback set, only the analytics call runs.
      function2.invoke(detail.getId(), detail.getUserLike() == 1);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }
}
