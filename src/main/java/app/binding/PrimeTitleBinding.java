/*
 * Checks that a ConstraintLayout root contains the iv_prime image and the tv_title text, but keeps
 * only the root; the children are verified and not exposed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class PrimeTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public PrimeTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Both lookups exist only to make bind fail when the layout lacks these views; their results
      // are discarded once checked.
      id = R.id.iv_prime;
      AppCompatImageView ivPrime = (AppCompatImageView) l_2.f(rootView, id);
      if (ivPrime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both children are found; the cast then requires the root itself to be a
      // ConstraintLayout.
      return new PrimeTitleBinding((ConstraintLayout) rootView);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
