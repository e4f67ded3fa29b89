/*
 * Binds a wallet screen under a CoordinatorLayout root: a top-up button, three LinearLayout rows,
 * a toolbar and the coin value text. bind resolves eight ids in order. Two of them, topPanel and
 * the coin value title, are required but not kept; the binding is built from the other six plus
 * the root, and getRoot returns the root. The first null lookup ends bind with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class WalletBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppCompatTextView btnTopUp;

  public final LinearLayout llMyUnlock;

  public final LinearLayout llTopupHistory;

  public final LinearLayout llVouchersHistory;

  public final Toolbar toolbar;

  public final TextView tvCoinValue;

  public WalletBinding(CoordinatorLayout rootView, AppCompatTextView btnTopUp,
      LinearLayout llMyUnlock, LinearLayout llTopupHistory,
      LinearLayout llVouchersHistory, Toolbar toolbar,
      TextView tvCoinValue) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.llMyUnlock = llMyUnlock;
    this.llTopupHistory = llTopupHistory;
    this.llVouchersHistory = llVouchersHistory;
    this.toolbar = toolbar;
    this.tvCoinValue = tvCoinValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WalletBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_top_up;
      AppCompatTextView btnTopUp = (AppCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.ll_my_unlock;
      LinearLayout llMyUnlock = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llMyUnlock == null) {
        break missingId;
      }

      id = R.id.ll_topup_history;
      LinearLayout llTopupHistory = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llTopupHistory == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_history;
      LinearLayout llVouchersHistory = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llVouchersHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel and, below it, tv_coin_value_title are presence checks only; the layout must
      // still declare both for bind to succeed.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // tv_coin_value is read as a plain TextView while its title is cast to AppCompatTextView.
      // Each declared view must be of a class compatible with its cast, or ClassCastException is
      // thrown.
      id = R.id.tv_coin_value;
      TextView tvCoinValue = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_value_title;
      AppCompatTextView tvCoinValueTitle = (AppCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (tvCoinValueTitle == null) {
        break missingId;
      }

      return new WalletBinding((CoordinatorLayout) rootView, btnTopUp, llMyUnlock, llTopupHistory,
          llVouchersHistory, toolbar, tvCoinValue);
    }
    // Because tv_coin_value_title is checked last, a layout missing only that title fails here,
    // after every stored view was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
