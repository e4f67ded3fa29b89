// Stand-in: androidx.viewbinding.ViewBinding under its shrunk name (root getter c()); hands on to the real interface.
package y3;

import android.view.View;

public interface a_2 extends androidx.viewbinding.ViewBinding {
  View c();

  /**
   * Default here; in androidx's ViewBinding, getRoot is abstract.
   */
  @Override
  default View getRoot() {
    return c();
  }
}
