/*
 * Binds the dialog_fragment_payment_layout screen: a FrameLayout root holding a loading container,
 * a product EpoxyRecyclerView and a StatusLayout. inflate creates the root, attaches it if asked,
 * and hands it to bind, which checks five ids in order through l_2.f. The first null result ends
 * the labelled block, and the method then throws a NullPointerException naming that id. Only when
 * all five are present is the binding built, keeping three of the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

import a0.l_2;
import group.video.common.widgets.LoadingView;
import group.video.common.widgets.StatusLayout;
import y3.a_2;

public final class ProductPurchaseBinding implements a_2 {
  public final FrameLayout rootView;

  public final ConstraintLayout loadingContainer;

  public final EpoxyRecyclerView productList;

  public final StatusLayout statusLayout;

  public ProductPurchaseBinding(FrameLayout rootView,
      ConstraintLayout loadingContainer, EpoxyRecyclerView productList,
      StatusLayout statusLayout) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.productList = productList;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static ProductPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductPurchaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout loadingContainer = (ConstraintLayout) l_2.f(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // lv_loading and tv_purchase must exist and match their cast types, but bind keeps no field
      // for either.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) l_2.f(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      EpoxyRecyclerView productList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout statusLayout = (StatusLayout) l_2.f(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) l_2.f(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new ProductPurchaseBinding((FrameLayout) rootView, loadingContainer, productList,
          statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
