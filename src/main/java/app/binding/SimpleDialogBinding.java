/*
 * Binds a generic dialog layout with title, content, positive and negative text views. bind looks
 * up five ids in order, including a top image that must exist but is not kept, and throws, naming
 * the first absent id. Otherwise it hands the four text views to the constructor.
 */
package app.binding;

import android.view.View;
import com.lorsania.app.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView content;

  public final TextView negative;

  public final TextView positive;

  public final TextView title;

  public SimpleDialogBinding(ConstraintLayout rootView, TextView content,
      TextView negative, TextView positive, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SimpleDialogBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // com.lorsania.app.R is the same class as the imported R, so the fully qualified and the
      // short references resolve the same ids.
      id = com.lorsania.app.R.id.img_top;
      ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // negative is checked before positive; when both are absent, the message names negative.
      id = com.lorsania.app.R.id.negative;
      TextView negative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = com.lorsania.app.R.id.positive;
      TextView positive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all five lookups succeed.
      return new SimpleDialogBinding((ConstraintLayout) rootView, content, negative, positive,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
