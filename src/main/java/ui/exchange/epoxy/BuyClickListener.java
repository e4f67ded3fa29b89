/*
 * Handles a click on a buy row: it passes the recharge it was built with to the item's
 * one-argument listener, then reports the clicked view to the Sensors Data auto-track helper. The
 * listener runs before tracking.
 */
package ui.exchange.epoxy;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.exchange.epoxy_models.ExchangeBuyItem;

import app.model.UserVIPRecharge;

import kotlin.jvm.functions.Function1;

public final class BuyClickListener implements android.view.View.OnClickListener {
  public final ExchangeBuyItem item;
  public final UserVIPRecharge charge;

   public BuyClickListener(ExchangeBuyItem item, UserVIPRecharge charge) {
      this.item = item;
      this.charge = charge;
   }


   @Override
   public final void onClick(View it) {
      Function1 listener = this.item.listener;
      // If x3.a_2.F returns, throw null raises a NullPointerException. Either way the click never
      // reaches the listener or tracking.
      if (listener == null) {
         // the listener property was never initialised
         x3.a_2.F("listener");
         throw null;
      }
      listener.invoke(this.charge);

      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }
}
