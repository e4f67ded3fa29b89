/*
 * A view binding whose root is its only view: bind casts the given view to AppCompatTextView and
 * wraps it, and getRoot returns that same view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Binding of a text-only row: the layout holds its whole content, so it looks up no child. */
public final class JoinPrimeRulesBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  private JoinPrimeRulesBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A root that is not an AppCompatTextView throws ClassCastException here.
   */
  public static JoinPrimeRulesBinding bind(View rootView) {
    return new JoinPrimeRulesBinding((AppCompatTextView) rootView);
  }
}
