/*
 * Wraps the dialog_content layout: a ConstraintLayout root holding title and content TextViews and
 * two TextViews that serve as the left and right buttons. inflate creates the root and passes it
 * to bind. bind checks four ids in order through l_2.f and either builds the binding with every
 * field set or throws a NullPointerException naming the first id that came back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import a0.l_2;
import com.lorsania.app.R;
import y3.a_2;

public final class DialogBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView dialogContent;

  public final TextView dialogLeftBtn;

  public final TextView dialogRightBtn;

  public final TextView dialogTitle;

  public DialogBinding(ConstraintLayout rootView, TextView dialogContent,
      TextView dialogLeftBtn, TextView dialogRightBtn,
      TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * Inflates without attaching so that parent's layout params apply, then adds the root only when
   * attachToParent is true; parent may be null only when that flag is false.
   */
  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = (TextView) l_2.f(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      TextView dialogLeftBtn = (TextView) l_2.f(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      TextView dialogRightBtn = (TextView) l_2.f(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) l_2.f(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, dialogContent, dialogLeftBtn,
          dialogRightBtn, dialogTitle);
    }
    // For example, if dialog_left_btn is absent while dialog_content is present, id still holds
    // dialog_left_btn here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
