/*
 * Serves two unrelated callbacks whose field types depend on the constructor. Built from a player
 * EventTime, a reason and old and new PositionInfo, it is a ListenerSet event that reports a
 * position discontinuity in both the legacy and the newer form. Built from a recommend id, an
 * index and a BannerViewModel, it is an Rx Consumer that logs a "recommend_show" event for the
 * home page and marks the group as shown.
 */
package bookshelf;

import analytics.SensorsAnalytics;
import app.actiondialog.BannerViewModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendShowTracker implements ListenerSet.Event, Consumer {
  /**
   * Holds the EventTime in the player role and the recommend id String in the banner role; page
   * and owner hold PositionInfo objects, or "home" and the view model.
   */
  public final Object recommendId;
  public final int index;
  public final Object page;
  public final Object owner;

  public RecommendShowTracker(AnalyticsListener.EventTime eventTime, int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    this.recommendId = eventTime;
    this.index = i;
    this.page = oldPosition;
    this.owner = newPosition;
  }

  public RecommendShowTracker(String recommendId, int index, BannerViewModel owner) {
    this.recommendId = recommendId;
    this.page = "home";
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void accept(Object obj) throws JSONException {
    String recommendId = (String) this.recommendId;
    String page = (String) this.page;
    int index = this.index;
    BannerViewModel this$0 = (BannerViewModel) this.owner;
    Long it = (Long) obj;
    Intrinsics.checkNotNullParameter(recommendId, "$recommendId");
    Intrinsics.checkNotNullParameter(page, "$page");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    SensorsAnalytics analytics = SensorsAnalytics.INSTANCE;
    JSONObject object = new JSONObject();
    object.put("recommend_id", recommendId);
    object.put("page", page);
    object.put("index_in_page", index);
    SensorsDataAPI sensorsApi = SensorsAnalytics.sensorsApi;
    // Tracking happens only while the analytics API is set, but the id moves from groupJobs to
    // shownGroups either way.
    if (sensorsApi != null) {
      sensorsApi.track("recommend_show", object);
    }
    this$0.shownGroups.add(recommendId);
    this$0.groupJobs.remove(recommendId);
  }

  @Override
  public final void invoke(Object obj) {
    // In the player role, index is the discontinuity reason.
    int index = this.index;
    AnalyticsListener listener = (AnalyticsListener) obj;
    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.recommendId;
    listener.onPositionDiscontinuity(eventTime, index);
    listener.onPositionDiscontinuity(eventTime, (Player.PositionInfo) this.page, (Player.PositionInfo) this.owner, index);
  }
}
