/*
 * Binds a ConstraintLayout root to its rights_iv image and tv_benefit_desc text for a view tree
 * built elsewhere. bind checks the image first, then the description, and throws naming whichever
 * is missing first.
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

public final class RightsBenefitBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rightsIv;

  @NonNull
  public final AppCompatTextView tvBenefitDesc;

  public RightsBenefitBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView rightsIv,
      @NonNull AppCompatTextView tvBenefitDesc) {
    this.rootView = rootView;
    this.rightsIv = rightsIv;
    this.tvBenefitDesc = tvBenefitDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RightsBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // rights_iv is checked first, so when both children are absent the message names rights_iv,
      // not tv_benefit_desc.
      id = R.id.rights_iv;
      AppCompatImageView rightsIv = (AppCompatImageView) l_2.f(rootView, id);
      if (rightsIv == null) {
        break missingId;
      }

      id = R.id.tv_benefit_desc;
      AppCompatTextView tvBenefitDesc = (AppCompatTextView) l_2.f(rootView, id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      // Both children are non-null by this point; the root cast is the only step left that can
      // fail.
      return new RightsBenefitBinding((ConstraintLayout) rootView, rightsIv, tvBenefitDesc);
    }
    // getResourceName turns the numeric id into the package, type and entry name used in the
    // message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
