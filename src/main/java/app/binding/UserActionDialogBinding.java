/*
 * Binds a FrameLayout-rooted layout with a cover image, a title, a description and two action
 * texts. bind looks up five child ids in order and breaks out to a NullPointerException naming the
 * first one missing. Otherwise it stores them together with the root. The root is stored twice, as
 * root and as rootFrame, so both fields refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;

public final class UserActionDialogBinding implements ViewBinding {

  @NonNull public final FrameLayout root;

  @NonNull public final TextView dialogActionCancel;

  @NonNull public final TextView dialogActionCheck;

  /**
   * Always the same object as root, since bind fills it from rootView rather than from a lookup.
   */
  @NonNull public final FrameLayout rootFrame;

  @NonNull public final AppCompatImageView userActionCover;

  @NonNull public final TextView userActionDesc;

  @NonNull public final TextView userActionTitle;

  /**
   * Parameters are positional and four are TextView. Swapping cancel with check, or title with
   * desc, compiles but wires the wrong views.
   */
  public UserActionDialogBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView dialogActionCancel,
      @NonNull TextView dialogActionCheck,
      @NonNull FrameLayout rootFrame,
      @NonNull AppCompatImageView userActionCover,
      @NonNull TextView userActionDesc,
      @NonNull TextView userActionTitle) {
    this.root = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogActionCheck = dialogActionCheck;
    this.rootFrame = rootFrame;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UserActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView dialogActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView dialogActionCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionCheck == null) {
        break missingId;
      }

      // No lookup is done for rootFrame, so it can never take the missing-id path. The cast throws
      // ClassCastException when rootView is not a FrameLayout, and does so before the cover is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.user_action_cover;
      AppCompatImageView userActionCover = ViewBindings.findChildViewById(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      return new UserActionDialogBinding((FrameLayout) rootView, dialogActionCancel,
          dialogActionCheck, rootFrame, userActionCover, userActionDesc, userActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
