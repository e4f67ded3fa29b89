/*
 * Binds a user action dialog layout with a ConstraintLayout root, two image views and three text
 * views. bind resolves each id in order, stores all five with the root, and getRoot returns the
 * root. The first id that comes back null halts bind and is reported by name through a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class UserActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView dialogActionCancel;

  public final TextView dialogActionCheck;

  public final AppCompatImageView userActionCover;

  public final TextView userActionDesc;

  public final TextView userActionTitle;

  public UserActionBinding(ConstraintLayout rootView,
      AppCompatImageView dialogActionCancel, TextView dialogActionCheck,
      AppCompatImageView userActionCover, TextView userActionDesc,
      TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogActionCheck = dialogActionCheck;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static UserActionBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // Here the cancel control is an AppCompatImageView, whereas UserActionCardBinding reads the
      // same dialog_action_cancel id as a TextView. Each binding must be used only with a layout
      // that declares the matching class, or the cast throws ClassCastException.
      id = R.id.dialog_action_cancel;
      AppCompatImageView dialogActionCancel = (AppCompatImageView) ViewLookup.findChildViewById(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (dialogActionCheck == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      AppCompatImageView userActionCover = (AppCompatImageView) ViewLookup.findChildViewById(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      // Every view found above is passed on; none is checked and then dropped, unlike in several
      // other bindings here.
      return new UserActionBinding((ConstraintLayout) rootView, dialogActionCancel, dialogActionCheck,
          userActionCover, userActionDesc, userActionTitle);
    }
    // id here is the first id, in lookup order, whose view was null; for instance user_action_desc
    // when the cover was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
