/*
 * Binds a record list screen under a CoordinatorLayout root. bind checks an app bar, the list, its
 * swipe-refresh wrapper, a status layout and a toolbar in that order, then stores all of them but
 * the app bar; getRoot returns the root. If any id resolves to null, the remaining lookups are
 * skipped and a NullPointerException names that resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class RecordListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView recordListView;

  public final ScrollChildSwipeRefreshLayout recordRefresh;

  public final StatusLayout subPageState;

  public final Toolbar toolbar;

  public RecordListBinding(CoordinatorLayout rootView,
      RecyclerView recordListView, ScrollChildSwipeRefreshLayout recordRefresh,
      StatusLayout subPageState, Toolbar toolbar) {
    this.rootView = rootView;
    this.recordListView = recordListView;
    this.recordRefresh = recordRefresh;
    this.subPageState = subPageState;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecordListBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // appbar is looked up first and must be a FrameLayout or a subclass of it. It is only
      // checked for presence and never kept, so a layout without it fails bind even though no
      // field refers to it.
      id = R.id.appbar;
      FrameLayout appbar = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      RecyclerView recordListView = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.record_refresh;
      ScrollChildSwipeRefreshLayout recordRefresh = (ScrollChildSwipeRefreshLayout) ViewLookup.findChildViewById(rootView, id);
      if (recordRefresh == null) {
        break missingId;
      }

      id = R.id.sub_page_state;
      StatusLayout subPageState = (StatusLayout) ViewLookup.findChildViewById(rootView, id);
      if (subPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecordListBinding((CoordinatorLayout) rootView, recordListView, recordRefresh,
          subPageState, toolbar);
    }
    // With both sub_page_state and toolbar absent, the break at sub_page_state leaves id there, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
