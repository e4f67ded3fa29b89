/*
 * Click handler with two shared instances. Type 0 only reports the click to analytics. Every other
 * type first logs a reading_pref_click event to the Facebook logger and the app's analytics
 * tracker.
 */
package app.listeners;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventLogger;

import app.push.AnalyticsProvider;

import com.facebook.appevents.AppEventsLogger;

public final class TrackingClickListener implements View.OnClickListener {
  public static final TrackingClickListener paymentClickListener = new TrackingClickListener(0);
  public static final TrackingClickListener readingClickListener = new TrackingClickListener(1);
  public final int type;

  public TrackingClickListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      // Covers type 1 and any other non-zero type.
      default:
        AppEventsLogger fbLogger = EventLogger.mFbLogger;
        fbLogger.logEvent("reading_pref_click");
        AnalyticsProvider tracker = EventLogger.mAnalytics;
        tracker.readingPrefClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
    }
  }
}
