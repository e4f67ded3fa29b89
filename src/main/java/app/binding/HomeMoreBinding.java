/*
 * Binds a CoordinatorLayout-rooted screen that has a toolbar, a swipe-refresh wrapper, an Epoxy
 * list and a status layout. bind looks up five IDs in order and builds the binding when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

import group.video.common.widgets.StatusLayout;

import a0.l_2;

public final class HomeMoreBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView homeMoreList;

  @NonNull
  public final SwipeRefreshLayout homeMoreRefresh;

  @NonNull
  public final StatusLayout homeMoreState;

  @NonNull
  public final Toolbar toolbar;

  public HomeMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView homeMoreList, @NonNull SwipeRefreshLayout homeMoreRefresh,
      @NonNull StatusLayout homeMoreState, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeMoreList = homeMoreList;
    this.homeMoreRefresh = homeMoreRefresh;
    this.homeMoreState = homeMoreState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report which view failed. For
    // example, a layout without home_more_state breaks at the third step with id equal to
    // R.id.home_more_state.
    missingId: {
      id = R.id.home_more_list;
      EpoxyRecyclerView homeMoreList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (homeMoreList == null) {
        break missingId;
      }

      id = R.id.home_more_refresh;
      SwipeRefreshLayout homeMoreRefresh = (SwipeRefreshLayout) l_2.f(rootView, id);
      if (homeMoreRefresh == null) {
        break missingId;
      }

      id = R.id.home_more_state;
      StatusLayout homeMoreState = (StatusLayout) l_2.f(rootView, id);
      if (homeMoreState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // In this layout, topPanel must be a FrameLayout; a different widget type under that ID
      // throws ClassCastException instead of the missing-view error.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new HomeMoreBinding((CoordinatorLayout) rootView, homeMoreList, homeMoreRefresh,
          homeMoreState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
