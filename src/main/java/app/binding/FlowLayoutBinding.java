/*
 * Binds a layout whose root is itself a FlowLayout, so no child lookups are needed.
 */
package app.binding;

import android.view.View;

import elritix.io.component.widget.FlowLayout;
import y3.a_2;

public final class FlowLayoutBinding implements a_2 {
  public final FlowLayout rootView;

  public final FlowLayout flowLayout;

  public FlowLayoutBinding(FlowLayout rootView, FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static FlowLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields; a root of any other type fails this cast with
    // ClassCastException.
    FlowLayout flowLayout = (FlowLayout) rootView;

    return new FlowLayoutBinding((FlowLayout) rootView, flowLayout);
  }
}
