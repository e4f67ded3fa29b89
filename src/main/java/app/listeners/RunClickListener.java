/*
 * Click handler that sends detail's id, together with a liked flag read from runDetail (userLike
 * equal to 1), to the adapter's onVideoAction, then reports the click to analytics.
 */
package app.listeners;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.ChapterDetail;

import kotlin.jvm.functions.Function2;

public final class RunClickListener implements View.OnClickListener {

  public final VideoListAdapter owner;
  public final ChapterDetail detail;
  public final ChapterDetail runDetail;

  public RunClickListener(VideoListAdapter owner, ChapterDetail detail, ChapterDetail runDetail) {
    this.owner = owner;
    this.detail = detail;
    this.runDetail = runDetail;
  }

  @Override
  public final void onClick(View it) {
    VideoListAdapter owner = this.owner;
    ChapterDetail detail = this.detail;
    ChapterDetail run = this.runDetail;
    Function2 function2 = owner.onVideoAction;
    if (function2 != null) {
      // The id and the like state are read from two separate ChapterDetail objects.
      function2.invoke(detail.getId(), run.getUserLike() == 1);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }
}
