/*
 * Binds the item_payment_dialog_bottom_tips layout and keeps only its ConstraintLayout root. bind
 * still requires iv_arrow and tv_view_all to be present: it checks them in that order through
 * l_2.f and throws a NullPointerException naming the first one with a null result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class ViewAllHeaderBinding implements a_2 {
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, so no child view is exposed as a field.
   */
  public ViewAllHeaderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static ViewAllHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_dialog_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAllHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) l_2.f(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = (AppCompatTextView) l_2.f(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewAllHeaderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
