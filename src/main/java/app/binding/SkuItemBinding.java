/*
 * Binds a product item row whose ConstraintLayout root shows a badge, a local price, a title and a
 * vouchers line. bind checks five IDs in order and throws for the first missing one, naming it by
 * its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;

import a0.l_2;

public final class SkuItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from item_product_badge; productLocalPrice, skuTitle and skuVouchers come from
   * item_product_local_price, tv_sku_title and tv_sku_vouchers.
   */
  @NonNull
  public final TextView productBadge;

  @NonNull
  public final TextView productLocalPrice;

  @NonNull
  public final AppCompatTextView skuTitle;

  @NonNull
  public final AppCompatTextView skuVouchers;

  public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView productBadge,
      @NonNull TextView productLocalPrice, @NonNull AppCompatTextView skuTitle,
      @NonNull AppCompatTextView skuVouchers) {
    this.rootView = rootView;
    this.productBadge = productBadge;
    this.productLocalPrice = productLocalPrice;
    this.skuTitle = skuTitle;
    this.skuVouchers = skuVouchers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) l_2.f(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView itemProductLocalPrice = (TextView) l_2.f(rootView, id);
      if (itemProductLocalPrice == null) {
        break missingId;
      }

      // item_product_top must exist as a ConstraintLayout for bind to succeed.
      id = R.id.item_product_top;
      ConstraintLayout itemProductTop = (ConstraintLayout) l_2.f(rootView, id);
      if (itemProductTop == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView tvSkuTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView tvSkuVouchers = (AppCompatTextView) l_2.f(rootView, id);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout. A missing tv_sku_vouchers never reaches this line:
      // it breaks with id still equal to R.id.tv_sku_vouchers.
      return new SkuItemBinding((ConstraintLayout) rootView, itemProductBadge, itemProductLocalPrice,
          tvSkuTitle, tvSkuVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
