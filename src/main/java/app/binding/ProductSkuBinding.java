/*
 * Creates or binds a product SKU tile with a FrameLayout root. inflate builds the product_sku
 * layout, adds it to parent when asked, and then hands it to bind. bind looks up six children and
 * keeps five; price_view must exist but is not stored. The first missing child stops the lookups
 * and is named by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProductSkuBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout cl1;

    public final TextView itemProductBadge;

    public final TextView vipSkuOriginPrice;

    public final TextView vipSkuPrice;

    public final TextView vipSkuTitle;

    public ProductSkuBinding(FrameLayout rootView, ConstraintLayout cl1,
                             TextView itemProductBadge, TextView vipSkuOriginPrice,
                             TextView vipSkuPrice, TextView vipSkuTitle) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.itemProductBadge = itemProductBadge;
        this.vipSkuOriginPrice = vipSkuOriginPrice;
        this.vipSkuPrice = vipSkuPrice;
        this.vipSkuTitle = vipSkuTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  /**
   * The inflater never attaches the view itself, so parent only supplies layout parameters.
   * Attaching is done by addView before bind runs, which means parent must be non-null whenever
   * attachToParent is true.
   */
  public static ProductSkuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_sku, parent, false);
    if (attachToParent) {
      // The view is added before bind checks its children, so if bind then throws, the view stays
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

    public static ProductSkuBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.item_product_badge;
            TextView itemProductBadge = ViewBindings.findChildViewById(rootView, id);
            if (itemProductBadge == null) {
                break missingId;
            }

            id = R.id.price_view;
            // This view is only checked for presence and priceView is not kept. vipSkuOriginPrice
            // and vipSkuPrice are still found on their own, anywhere under the root.
            LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.vip_sku_origin_price;
            TextView vipSkuOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (vipSkuOriginPrice == null) {
                break missingId;
            }

            id = R.id.vip_sku_price;
            TextView vipSkuPrice = ViewBindings.findChildViewById(rootView, id);
            if (vipSkuPrice == null) {
                break missingId;
            }

            id = R.id.vip_sku_title;
            TextView vipSkuTitle = ViewBindings.findChildViewById(rootView, id);
            if (vipSkuTitle == null) {
                break missingId;
            }

            // Arguments follow the lookup order, with priceView left out.
            return new ProductSkuBinding((FrameLayout) rootView, cl1, itemProductBadge, vipSkuOriginPrice,
                    vipSkuPrice, vipSkuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
