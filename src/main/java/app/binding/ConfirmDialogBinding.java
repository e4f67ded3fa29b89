/*
 * Holds typed references to the views of a confirm dialog layout. bind checks each required child
 * id under the given root in a fixed order, and builds the binding only when every one is found;
 * getRoot then returns the root to whoever shows the dialog. The first id that yields null stops
 * the search and is reported by resource name in a NullPointerException, so no binding ever holds
 * a null field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class ConfirmDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final TextView btnConfirm;

  public final TextView description;

  public ConfirmDialogBinding(ConstraintLayout rootView, TextView btnCancel,
      TextView btnConfirm, TextView description) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.description = description;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run cancel, confirm, description, then title; title must exist but is not stored, so
   * the layout must still declare it for bind to succeed. Casting rootView to ConstraintLayout
   * throws ClassCastException if the layout's top view is of another type.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.des;
      TextView description = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          description);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // turns that integer into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
