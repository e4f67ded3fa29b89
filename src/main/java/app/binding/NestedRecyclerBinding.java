package app.binding;

import android.view.View;

import elritix.io.component.widget.NestedScrollableRecyclerView;
import y3.a_2;

/**
 * The root is itself the recycler view, so rootView and recyclerView always hold the same object.
 */
public final class NestedRecyclerBinding implements a_2 {
  public final NestedScrollableRecyclerView rootView;

  public final NestedScrollableRecyclerView recyclerView;

  public NestedRecyclerBinding(NestedScrollableRecyclerView rootView,
      NestedScrollableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static NestedRecyclerBinding bind(View rootView) {
    // Without this check a null root would pass both casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NestedScrollableRecyclerView recyclerView = (NestedScrollableRecyclerView) rootView;

    return new NestedRecyclerBinding((NestedScrollableRecyclerView) rootView, recyclerView);
  }
}
