/*
 * Binds the home page, a CoordinatorLayout holding an Epoxy list inside a swipe-refresh layout, a
 * status layout, a rewards-purchase panel and the continue-reading float. inflate builds the view
 * tree from R.layout.home_page and hands it to bind. bind checks seven IDs in order and nests a
 * ContinueReadBinding for the float. A missing ID at either level throws a NullPointerException
 * naming it, so no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

import a0.l_2;

public final class HomePageBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding over the home_float subtree rather than a view, so the float's children are
   * reached through this object's fields.
   */
  @NonNull
  public final ContinueReadBinding homeFloat;

  @NonNull
  public final EpoxyRecyclerView homePageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  @NonNull
  public final StatusLayout homePageState;

  @NonNull
  public final ConstraintLayout homeRewardsPurchase;

  @NonNull
  public final TextView homeRewardsPurchasePercent;

  public HomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull ContinueReadBinding homeFloat,
      @NonNull EpoxyRecyclerView homePageList, @NonNull ScrollChildSwipeRefreshLayout homePageRefresh,
      @NonNull StatusLayout homePageState, @NonNull ConstraintLayout homeRewardsPurchase,
      @NonNull TextView homeRewardsPurchasePercent) {
    this.rootView = rootView;
    this.homeFloat = homeFloat;
    this.homePageList = homePageList;
    this.homePageRefresh = homePageRefresh;
    this.homePageState = homePageState;
    this.homeRewardsPurchase = homeRewardsPurchase;
    this.homeRewardsPurchasePercent = homeRewardsPurchasePercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while still returning the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the returned view, so bind still receives
      // the home page's own CoordinatorLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_float;
      View homeFloat = l_2.f(rootView, id);
      if (homeFloat == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the float, such
      // as book_name, therefore throws from ContinueReadBinding with that ID, even if
      // home_page_list is also absent.
      ContinueReadBinding binding_homeFloat = ContinueReadBinding.bind(homeFloat);

      id = R.id.home_page_list;
      EpoxyRecyclerView homePageList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (homePageList == null) {
        break missingId;
      }

      id = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh =
          (ScrollChildSwipeRefreshLayout) l_2.f(rootView, id);
      if (homePageRefresh == null) {
        break missingId;
      }

      id = R.id.home_page_state;
      StatusLayout homePageState = (StatusLayout) l_2.f(rootView, id);
      if (homePageState == null) {
        break missingId;
      }

      id = R.id.home_rewards_purchase;
      ConstraintLayout homeRewardsPurchase = (ConstraintLayout) l_2.f(rootView, id);
      if (homeRewardsPurchase == null) {
        break missingId;
      }

      id = R.id.home_rewards_purchase_percent;
      TextView homeRewardsPurchasePercent = (TextView) l_2.f(rootView, id);
      if (homeRewardsPurchasePercent == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // Here topPanel must be an AppBarLayout, or this cast fails with ClassCastException.
      AppBarLayout topPanel = (AppBarLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new HomePageBinding((CoordinatorLayout) rootView, binding_homeFloat, homePageList,
          homePageRefresh, homePageState, homeRewardsPurchase, homeRewardsPurchasePercent);
    }
    // Only failures at this level reach this line; the float's own failures have already been
    // thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
