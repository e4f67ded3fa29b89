/*
 * Holds typed references to the views of the exchange_mission layout, whose root is a
 * CoordinatorLayout. Callers either use inflate, which builds the layout and passes the root to
 * bind, or call bind directly on an existing root. bind looks up each required id in a fixed order
 * and stops at the first lookup that yields null, then throws with that id's resource name. The
 * binding is created only when every view is found, and its fields are set once in the constructor
 * and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;
import com.google.android.material.appbar.MaterialToolbar;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

public final class ExchangeMissionBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView exchangeList;

  @NonNull
  public final AppCompatImageView exchangeTopView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout missionRefresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public ExchangeMissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView exchangeList, @NonNull AppCompatImageView exchangeTopView,
      @NonNull ScrollChildSwipeRefreshLayout missionRefresh, @NonNull StatusLayout statusLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.exchangeList = exchangeList;
    this.exchangeTopView = exchangeTopView;
    this.missionRefresh = missionRefresh;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeMissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params
    // without adding the root to it. The add is then done explicitly, so parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.exchange_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeMissionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the last id tried when a
    // break lands on the throw below.
    int id;
    missingId:
    {
      id = R.id.exchange_list;
      // Each lookup result is cast to the type the layout is expected to declare. A view of
      // another type under this id fails with ClassCastException rather than with the missing-view
      // error.
      EpoxyRecyclerView exchangeList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.exchangeTopView;
      AppCompatImageView exchangeTopView = (AppCompatImageView) l_2.f(rootView, id);
      if (exchangeTopView == null) {
        break missingId;
      }

      id = R.id.mission_refresh;
      ScrollChildSwipeRefreshLayout missionRefresh =
          (ScrollChildSwipeRefreshLayout) l_2.f(rootView, id);
      if (missionRefresh == null) {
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

      // The view must be present, though the binding keeps no field for it.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new ExchangeMissionBinding((CoordinatorLayout) rootView, exchangeList, exchangeTopView,
          missionRefresh, statusLayout, toolbar);
    }
    // For example, if exchange_list is found but exchangeTopView is not, id holds
    // R.id.exchangeTopView here and the message carries that id's full resource name.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
