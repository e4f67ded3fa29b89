/*
 * Binds a list screen: a CoordinatorLayout root holding an EpoxyRecyclerView, a SwipeRefreshLayout
 * and a StatusLayout. bind checks five ids in order through l_2.f and throws a
 * NullPointerException naming the first one that returns null. The toolbar and topPanel lookups
 * must succeed, but those views are not kept as fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;
import com.google.android.material.appbar.MaterialToolbar;

import a0.l_2;
import group.video.common.widgets.StatusLayout;
import y3.a_2;

public final class LibraryListBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final EpoxyRecyclerView libraryList;

  public final SwipeRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public LibraryListBinding(CoordinatorLayout rootView,
      EpoxyRecyclerView libraryList, SwipeRefreshLayout refreshLayout,
      StatusLayout statusLayout) {
    this.rootView = rootView;
    this.libraryList = libraryList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static LibraryListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.library_list;
      EpoxyRecyclerView libraryList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (libraryList == null) {
        break missingId;
      }

      // The field is named refreshLayout but is looked up under library_refresh; renaming that id
      // in the layout means changing it here too.
      id = R.id.library_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) l_2.f(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) l_2.f(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar is cast to MaterialToolbar, so the toolbar id in this layout must be a
      // MaterialToolbar or a subclass, or the cast throws ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new LibraryListBinding((CoordinatorLayout) rootView, libraryList, refreshLayout,
          statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
