/*
 * Holds typed references to the history list screen's list, pull-to-refresh container, status
 * layout and toolbar, with a CoordinatorLayout as the root. The static bind method takes a root
 * view that is already inflated, checks every required id in a fixed order, and then either builds
 * the binding or throws; c() hands the root back.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;
import com.google.android.material.appbar.MaterialToolbar;

import group.video.common.widgets.StatusLayout;

import a0.l_2;
import y3.a_2;

public final class HistoryListBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final EpoxyRecyclerView list;

  public final SwipeRefreshLayout refresh;

  public final StatusLayout statusLayout;

  public final MaterialToolbar toolbar;

  public HistoryListBinding(CoordinatorLayout rootView, EpoxyRecyclerView list,
      SwipeRefreshLayout refresh, StatusLayout statusLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * Before each lookup, the id is written into id, so a null result followed by the break out of
   * the labeled block leaves id holding the first missing view. The ids after it are never tried.
   */
  public static HistoryListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.history_list;
      EpoxyRecyclerView list = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.history_refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) l_2.f(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) l_2.f(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is required only to be present. The binding does not keep it, but if it is absent
      // bind still throws.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast only after every id has passed. A root of another type therefore fails
      // here with ClassCastException, not with the missing-view error.
      return new HistoryListBinding((CoordinatorLayout) rootView, list, refresh, statusLayout,
          toolbar);
    }
    // Only reached through a break. getResourceName turns the failing id into its
    // package-qualified name, for example package:id/history_refresh, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
