/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and exposes its cancel text,
 * list and title as fields. The static bind method looks up each required child by ID in a fixed
 * order. When every ID is found it builds the binding; otherwise it throws, naming the first ID
 * that was absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;

import a0.l_2;

public final class ActionDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogActionCancel;

  @NonNull
  public final RecyclerView dialogType4List;

  @NonNull
  public final TextView userActionTitle;

  public ActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActionCancel, @NonNull RecyclerView dialogType4List,
      @NonNull TextView userActionTitle) {
    this.rootView = rootView;
    this.dialogActionCancel = dialogActionCancel;
    this.dialogType4List = dialogType4List;
    this.userActionTitle = userActionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, a layout lacking dialog_type4_img passes two steps, stops at the
    // third, and leaves id equal to R.id.dialog_type4_img.
    missingId: {
      id = R.id.dialog_action_cancel;
      // Each cast like this one throws ClassCastException if the view under that ID is not the
      // expected type, rather than producing the missing-view error.
      TextView dialogActionCancel = (TextView) l_2.f(rootView, id);
      if (dialogActionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_hint_time_group;
      ConstraintLayout dialogHintTimeGroup = (ConstraintLayout) l_2.f(rootView, id);
      if (dialogHintTimeGroup == null) {
        break missingId;
      }

      id = R.id.dialog_type4_img;
      AppCompatImageView dialogType4Img = (AppCompatImageView) l_2.f(rootView, id);
      if (dialogType4Img == null) {
        break missingId;
      }

      id = R.id.dialog_type4_list;
      RecyclerView dialogType4List = (RecyclerView) l_2.f(rootView, id);
      if (dialogType4List == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) l_2.f(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      // This cast requires the bound layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActionDialogBinding((ConstraintLayout) rootView, dialogActionCancel, dialogType4List,
          userActionTitle);
    }
    // This is reached only through a break, and getResourceName turns the stored integer ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
