/*
 * Binds the recommend_home_channels layout, whose root is itself a NestedScrollableRecyclerView,
 * so one object serves as both rootView and recyclerView. inflate creates the root and attaches it
 * only on request. bind does no id lookups and rejects only a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import elritix.io.component.widget.NestedScrollableRecyclerView;
import y3.a_2;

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

  public static NestedRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lorsania.app.R.layout.recommend_home_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedRecyclerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    NestedScrollableRecyclerView recyclerView = (NestedScrollableRecyclerView) rootView;

    return new NestedRecyclerBinding((NestedScrollableRecyclerView) rootView, recyclerView);
  }
}
