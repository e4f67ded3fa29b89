/*
 * Gives typed access to two text views of the check-in success layout, built by bind from an
 * inflated root. bind checks four child ids in order and throws, naming the first that is absent;
 * the card background and the title must exist but are not stored as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInSuccessBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView checkInSuccessPremium;

  public final TextView checkinSuccessButton;

  /**
   * Stores the given views unchecked; bind is the path that guarantees none is null.
   */
  public CheckInSuccessBinding(ConstraintLayout rootView,
      TextView checkInSuccessPremium, TextView checkinSuccessButton) {
    this.rootView = rootView;
    this.checkInSuccessPremium = checkInSuccessPremium;
    this.checkinSuccessButton = checkinSuccessButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CheckInSuccessBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.check_in_success_premium;
      TextView checkInSuccessPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkInSuccessPremium == null) {
        break missingId;
      }

      id = R.id.checkin_result_background;
      // Checked for presence only, as successTitle is below; a missing card here ends bind before
      // the button is looked up.
      MaterialCardView checkinResultBackground = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (checkinResultBackground == null) {
        break missingId;
      }

      id = R.id.checkin_success_button;
      TextView checkinSuccessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkinSuccessButton == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all children were found.
      return new CheckInSuccessBinding((ConstraintLayout) rootView, checkInSuccessPremium,
          checkinSuccessButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
