// Stand-in: androidx.viewbinding.ViewBindings under its shrunk name; f = findChildViewById.
package a0;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class l_2 {
  public static <T extends View> T f(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
