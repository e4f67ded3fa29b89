/*
 * Binds a mission list screen: a CoordinatorLayout root with an EpoxyRecyclerView, a
 * SwipeRefreshLayout, a StatusLayout and a toolbar. bind checks five ids in a fixed order through
 * l_2.f. It builds the binding only when all five are non-null, and otherwise throws a
 * NullPointerException naming the first id that came back null. The topPanel view is required but
 * not stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

import a0.l_2;
import group.video.common.widgets.StatusLayout;
import y3.a_2;

public final class MissionListBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final EpoxyRecyclerView missionList;

  public final SwipeRefreshLayout missionRefresh;

  public final StatusLayout missionStatus;

  public final Toolbar toolbar;

  public MissionListBinding(CoordinatorLayout rootView,
      EpoxyRecyclerView missionList, SwipeRefreshLayout missionRefresh,
      StatusLayout missionStatus, Toolbar toolbar) {
    this.rootView = rootView;
    this.missionList = missionList;
    this.missionRefresh = missionRefresh;
    this.missionStatus = missionStatus;
    this.toolbar = toolbar;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static MissionListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mission_list;
      EpoxyRecyclerView missionList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_refresh;
      SwipeRefreshLayout missionRefresh = (SwipeRefreshLayout) l_2.f(rootView, id);
      if (missionRefresh == null) {
        break missingId;
      }

      id = R.id.mission_status;
      StatusLayout missionStatus = (StatusLayout) l_2.f(rootView, id);
      if (missionStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is cast to the androidx Toolbar here, whereas LibraryListBinding casts the
      // same id to MaterialToolbar; each layout must supply a view of the type its binding
      // expects.
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new MissionListBinding((CoordinatorLayout) rootView, missionList, missionRefresh,
          missionStatus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
