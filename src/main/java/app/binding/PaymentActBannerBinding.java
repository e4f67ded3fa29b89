/*
 * Binds the item_google_play_header_new layout, a ConstraintLayout root holding one required
 * ShapeableImageView banner. inflate uses parent only as a source of layout params, attaches the
 * root when asked, and passes it to bind. bind throws naming the banner id if the banner cannot be
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PaymentActBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView paymentActOperationBanner;

  public PaymentActBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView paymentActOperationBanner) {
    this.rootView = rootView;
    this.paymentActOperationBanner = paymentActOperationBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with true, addView is called on it, so it
    // must be non-null.
    View root = inflater.inflate(R.layout.item_google_play_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentActBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.payment_act_operation_banner;
      ShapeableImageView paymentActOperationBanner = (ShapeableImageView) l_2.f(rootView, id);
      if (paymentActOperationBanner != null) {
        // Returned only when the banner lookup is non-null; otherwise control falls out of the
        // block to the throw.
        return new PaymentActBannerBinding((ConstraintLayout) rootView, paymentActOperationBanner);
      }
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
