/*
 * Binds the purchase_status layout: a FrameLayout root with a loading container and a
 * StatusLayout. inflate creates the root, attaches it when asked and calls bind. bind checks four
 * ids in order through l_2.f and throws a NullPointerException naming the first that returns null.
 * It checks the same ids as ProductPurchaseBinding except product_list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import group.video.common.widgets.LoadingView;
import group.video.common.widgets.StatusLayout;
import y3.a_2;

public final class PurchaseStatusBinding implements a_2 {
  public final FrameLayout rootView;

  public final ConstraintLayout loadingContainer;

  public final StatusLayout statusLayout;

  public PurchaseStatusBinding(FrameLayout rootView,
      ConstraintLayout loadingContainer, StatusLayout statusLayout) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static PurchaseStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout loadingContainer = (ConstraintLayout) l_2.f(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // lv_loading and tv_purchase are required for bind to succeed, but they are not kept as
      // fields.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) l_2.f(rootView, id);
      if (lvLoading == null) {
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

      // Reached only after all four lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new PurchaseStatusBinding((FrameLayout) rootView, loadingContainer, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
