/*
 * Binds a card-style user action layout rooted in a CardView. bind finds cancel, check, cover,
 * description and title by id in that order and stores all of them, and getRoot returns the card.
 * It uses the same ids as UserActionBinding, but reads the cancel control as a TextView and the
 * root as a CardView. A null lookup stops bind with a NullPointerException naming the id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class UserActionCardBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView dialogActionCancel;

  public final TextView dialogActionCheck;

  public final AppCompatImageView userActionCover;

  public final TextView userActionDesc;

  public final TextView userActionTitle;

  public UserActionCardBinding(CardView rootView, TextView dialogActionCancel,
      TextView dialogActionCheck, AppCompatImageView userActionCover,
      TextView userActionDesc, TextView userActionTitle) {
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

  public static UserActionCardBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      // If the layout declares dialog_action_cancel as an image view, this cast fails with
      // ClassCastException before the null check runs.
      TextView dialogActionCancel = (TextView) ViewLookup.findChildViewById(rootView, id);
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

      // The root must be a CardView; a root of any other class throws ClassCastException here,
      // after all five children were found.
      return new UserActionCardBinding((CardView) rootView, dialogActionCancel, dialogActionCheck,
          userActionCover, userActionDesc, userActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
