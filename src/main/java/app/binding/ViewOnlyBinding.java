/*
 * Wraps any root view as a ViewBinding, with no child views to look up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewOnlyBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  public ViewOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlyBinding bind(@NonNull View rootView) {
    // The explicit null check makes bind throw with the message rootView instead of building a
    // binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOnlyBinding(rootView);
  }
}
