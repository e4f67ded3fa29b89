/*
 * Binds a ConstraintLayout layout holding a single AreaClickView under user_action_cover, and
 * throws a NullPointerException naming that ID when it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;

import group.video.common.widgets.AreaClickView;

import a0.l_2;

public final class UserActionCoverBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AreaClickView userActionCover;

  public UserActionCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AreaClickView userActionCover) {
    this.rootView = rootView;
    this.userActionCover = userActionCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionCoverBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, user_action_cover is the only ID that can appear in the error.
    missingId: {
      id = R.id.user_action_cover;
      AreaClickView userActionCover = (AreaClickView) l_2.f(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserActionCoverBinding((ConstraintLayout) rootView, userActionCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
