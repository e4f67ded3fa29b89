/*
 * Binds the item_google_play_sku layout: a ConstraintLayout root with a badge, a local price, a
 * title and a vouchers text. inflate builds the layout, attaches it if asked, and calls bind. bind
 * checks five ids in order and throws naming the first one missing. item_product_top is among the
 * checked ids but is not stored, so four children are exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class ProductSkuItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final TextView itemProductLocalPrice;

  @NonNull
  public final AppCompatTextView tvSkuTitle;

  @NonNull
  public final AppCompatTextView tvSkuVouchers;

  public ProductSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemProductBadge, @NonNull TextView itemProductLocalPrice,
      @NonNull AppCompatTextView tvSkuTitle, @NonNull AppCompatTextView tvSkuVouchers) {
    this.rootView = rootView;
    this.itemProductBadge = itemProductBadge;
    this.itemProductLocalPrice = itemProductLocalPrice;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSkuVouchers = tvSkuVouchers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSkuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_google_play_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductSkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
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

      // item_product_top must exist for the bind to succeed, yet the result is dropped after this
      // check.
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

      // The title and vouchers fields use the narrower AppCompatTextView type, so the casts above
      // also require those views to be AppCompatTextView or a subclass.
      return new ProductSkuItemBinding((ConstraintLayout) rootView, itemProductBadge,
          itemProductLocalPrice, tvSkuTitle, tvSkuVouchers);
    }
    // With badge and price present but item_product_top absent, id equals R.id.item_product_top
    // here, and the title and vouchers ids are never tried.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
