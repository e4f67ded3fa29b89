/*
 * Binds the video_unlock_layout layout. inflate creates it and passes the root to bind, which
 * checks eleven child ids in a fixed order. bind keeps four of the found views (the member group,
 * the price, the original price and the unlock text) alongside the ConstraintLayout root. Any
 * absent id ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;

public final class VipPriceBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final LinearLayout memberGroup;

  @NonNull public final TextView price;

  @NonNull public final TextView priceOriginal;

  /**
   * Filled from the view at the unlock id.
   */
  @NonNull public final TextView unlockButton;

  public VipPriceBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout memberGroup,
      @NonNull TextView price,
      @NonNull TextView priceOriginal,
      @NonNull TextView unlockButton) {
    this.root = rootView;
    this.memberGroup = memberGroup;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VipPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets its layout params size the new root, and false makes inflate return
    // that root, not parent, so bind receives the right view. attachToParent then adds it by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_unlock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_left;
      // lineLeft and lineRight are typed as plain View, so a view of any class under these ids
      // passes. The later lookups narrow to TextView, LinearLayout or ImageView and throw
      // ClassCastException on a mismatch.
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.member_desc;
      // Like lineLeft, lineRight, lockTitle, memberImage, memberRight and priceDesc, memberDesc
      // must exist but is not stored in the binding.
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.member_group;
      LinearLayout memberGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberGroup == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_right;
      ImageView memberRight = ViewBindings.findChildViewById(rootView, id);
      if (memberRight == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.price_original;
      TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.unlock;
      TextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Example: a layout lacking only price_desc passes the first eight checks, breaks at
      // price_desc and never reaches this constructor. The root must also be a ConstraintLayout
      // for the cast.
      return new VipPriceBinding((ConstraintLayout) rootView, memberGroup, price, priceOriginal,
          unlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
