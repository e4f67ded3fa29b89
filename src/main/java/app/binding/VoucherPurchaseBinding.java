/*
 * Binds a voucher purchase layout under a ConstraintLayout root, exposing buy, coins, off-percent,
 * original-price, price and voucher texts and an image view named tvGiveUp. bind walks thirteen
 * ids in a fixed order and throws a NullPointerException naming the first one absent. It keeps
 * seven of the views; the containers, guidelines and description texts are required but dropped.
 * c() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class VoucherPurchaseBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvBuy;

  public final AppCompatTextView tvCoins;

  /**
   * Despite its prefix, this field is typed AppCompatImageView, so only image-view methods are
   * available on it.
   */
  public final AppCompatImageView tvGiveUp;

  public final AppCompatTextView tvOffPercent;

  public final AppCompatTextView tvOriginPrice;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvVouchers;

  public VoucherPurchaseBinding(ConstraintLayout rootView, AppCompatTextView tvBuy,
      AppCompatTextView tvCoins, AppCompatImageView tvGiveUp,
      AppCompatTextView tvOffPercent, AppCompatTextView tvOriginPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvVouchers) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvCoins = tvCoins;
    this.tvGiveUp = tvGiveUp;
    this.tvOffPercent = tvOffPercent;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvVouchers = tvVouchers;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * The id variable tracks the id being tried. A null lookup breaks out of the labeled block and
   * leaves id pointing at that view for the error message.
   */
  public static VoucherPurchaseBinding bind(View rootView) {
    int id;
    missingId: {
      // card and cl_container are required containers that the binding does not keep. If either is
      // absent, bind throws before any text view is checked.
      id = R.id.card;
      ConstraintLayout card = (ConstraintLayout) l_2.f(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) l_2.f(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // guide1 and guide2 are Guideline views that are checked only for presence. Removing them
      // from the layout makes bind throw.
      id = R.id.guide1;
      Guideline guide1 = (Guideline) l_2.f(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = (Guideline) l_2.f(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = (AppCompatTextView) l_2.f(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView tvCoins = (AppCompatTextView) l_2.f(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // tv_desc and tv_desc_title are required but not stored, so their text can be reached only
      // through the root.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) l_2.f(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      AppCompatTextView tvDescTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The cast here is to AppCompatImageView. If the layout declares tv_give_up as a text view,
      // this throws ClassCastException.
      id = R.id.tv_give_up;
      AppCompatImageView tvGiveUp = (AppCompatImageView) l_2.f(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      AppCompatTextView tvOffPercent = (AppCompatTextView) l_2.f(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      AppCompatTextView tvOriginPrice = (AppCompatTextView) l_2.f(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) l_2.f(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vouchers;
      AppCompatTextView tvVouchers = (AppCompatTextView) l_2.f(rootView, id);
      if (tvVouchers == null) {
        break missingId;
      }

      // Six of the seven constructor arguments share the AppCompatTextView type, so a swapped pair
      // would compile and silently bind the wrong views.
      return new VoucherPurchaseBinding((ConstraintLayout) rootView, tvBuy, tvCoins, tvGiveUp,
          tvOffPercent, tvOriginPrice, tvPrice, tvVouchers);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
