// Stand-in: androidx.viewbinding.ViewBindings under a renamed class; hands on to the real one.
package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
