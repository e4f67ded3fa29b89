/*
 * Acts for a payment fragment both as the toolbar click handler and as a consumer of pending
 * orders. A click on the restore item flags a restored purchase and asks the view model to query
 * payment clients. Each non-empty order list opens a dialog and pushes one CompleteOrder per order
 * into the view model's selected products.
 */
package app.payment2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.payment.PaymentFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.model.PaymentOrder;

/**
 * 处理工具栏的恢复购买菜单，并提交待完成的订单
 * */
public final class PaymentMenuListener implements Toolbar.OnMenuItemClickListener, Consumer {

  public final PaymentFragment fragment;

  public PaymentMenuListener(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    final PaymentFragment paymentFragment = fragment;
    final List<PaymentOrder> disburseOrders = (List<PaymentOrder>) obj;
    // An empty list opens no dialog and submits nothing.
    if (!disburseOrders.isEmpty()) {
      paymentFragment.getDialog().setMessage(paymentFragment.getString(R.string.dialog_text_finish_purchase));
      // Touching outside cannot dismiss the dialog.
      paymentFragment.getDialog().setCanceledOnTouchOutside(false);
      paymentFragment.getDialog().show();
      for (PaymentOrder order : disburseOrders) {
        // The counter goes up once per order before it is submitted; three orders raise it by
        // three.
        paymentFragment.getRequestCount().getAndIncrement();
        paymentFragment.getViewModel().getSelectedProducts().onNext(new CompleteOrder(paymentFragment.requireContext().getPackageName(), order.getSkuId(), order.getRemark(), order.getId(), order.getChannel()));
      }
    }
  }

  @Override
  public final boolean onMenuItemClick(final MenuItem menuItem) {
    PaymentFragment paymentFragment = fragment;
    if (menuItem.getItemId() == R.id.gp_menu_restore) {
      paymentFragment.setRestoredPurchase(true);
      paymentFragment.getViewModel().queryPaymentClients();
    }
    // Tracking runs for every clicked item, and true is returned even for items other than
    // restore.
    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
    //true为已经处理完成，不需要再次处理
    return true;
  }
}
