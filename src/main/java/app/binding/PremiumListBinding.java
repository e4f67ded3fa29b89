/*
 * Binds a premium list screen whose LinearLayout root holds an app bar, a refresh layout, a status
 * layout, a RecyclerView and a toolbar. There is no inflate helper: bind takes an existing root,
 * checks the five ids in a fixed order, and throws naming the first one it cannot find. The app
 * bar is only checked and not kept, so the binding exposes four children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

public final class PremiumListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout premiumListRefresh;

  @NonNull
  public final StatusLayout premiumListStatus;

  @NonNull
  public final RecyclerView premiumListView;

  @NonNull
  public final Toolbar toolbar;

  public PremiumListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout premiumListRefresh,
      @NonNull StatusLayout premiumListStatus, @NonNull RecyclerView premiumListView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.premiumListRefresh = premiumListRefresh;
    this.premiumListStatus = premiumListStatus;
    this.premiumListView = premiumListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumListBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // lyt_appbar is not stored in a field. It is looked up so that a layout without it fails to
      // bind instead of producing a partial binding.
      id = R.id.lyt_appbar;
      AppBarLayout lytAppbar = (AppBarLayout) l_2.f(rootView, id);
      if (lytAppbar == null) {
        break missingId;
      }

      id = R.id.premium_list_refresh;
      ScrollChildSwipeRefreshLayout premiumListRefresh =
          (ScrollChildSwipeRefreshLayout) l_2.f(rootView, id);
      if (premiumListRefresh == null) {
        break missingId;
      }

      id = R.id.premium_list_status;
      StatusLayout premiumListStatus = (StatusLayout) l_2.f(rootView, id);
      if (premiumListStatus == null) {
        break missingId;
      }

      id = R.id.premium_list_view;
      RecyclerView premiumListView = (RecyclerView) l_2.f(rootView, id);
      if (premiumListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast uses the AppCompat Toolbar type, which also accepts subclasses such as
      // MaterialToolbar.
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PremiumListBinding((LinearLayout) rootView, premiumListRefresh, premiumListStatus,
          premiumListView, toolbar);
    }
    // If premium_list_status were missing, id would be R.id.premium_list_status here, and the last
    // two ids would never be looked up.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
