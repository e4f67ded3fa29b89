/*
 * Wraps a view that is itself a TextView, exposing it as both the root and secondText without
 * looking up any child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondText;

  public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Rejecting null here throws a NullPointerException with the message rootView instead of
    // building a binding around null. A root that is not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the bound text view, so both fields share it.
    TextView secondText = (TextView) rootView;
    return new TextPairBinding(secondText, secondText);
  }
}
