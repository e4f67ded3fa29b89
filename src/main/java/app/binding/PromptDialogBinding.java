/*
 * Binds a prompt dialog layout with a ConstraintLayout root and four TextViews: a title, the
 * content, and positive and negative buttons. bind checks the four ids in order through l_2.f and
 * throws a NullPointerException naming the first one that yields null, so a built binding has
 * every field set.
 */
package app.binding;

import android.view.View;
import com.lorsania.app.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import a0.l_2;
import y3.a_2;

public final class PromptDialogBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView content;

  public final TextView negativeButton;

  public final TextView positiveButton;

  public final TextView title;

  public PromptDialogBinding(ConstraintLayout rootView, TextView content,
      TextView negativeButton, TextView positiveButton,
      TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static PromptDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) l_2.f(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so these ids come from the
      // same resources as content and title.
      id = com.lorsania.app.R.id.negative;
      TextView negativeButton = (TextView) l_2.f(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.lorsania.app.R.id.positive;
      TextView positiveButton = (TextView) l_2.f(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) l_2.f(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Negative comes before positive among the constructor arguments; both are TextViews, so
      // swapping them still compiles but swaps the buttons.
      return new PromptDialogBinding((ConstraintLayout) rootView, content, negativeButton,
          positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
