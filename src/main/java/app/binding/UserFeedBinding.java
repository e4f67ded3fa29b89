/*
 * Binds a user feed screen under a CoordinatorLayout root: a header text, a toolbar, the feed
 * list, its swipe-refresh wrapper and a status layout. bind checks six ids in a fixed order, one
 * of them a top panel, and constructs the binding with five of them once all are present; getRoot
 * returns the root. The first null lookup ends bind with a NullPointerException that names the
 * resource, so callers get either every view or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class UserFeedBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppCompatTextView feedHeaderText;

  public final Toolbar toolbar;

  public final RecyclerView userFeedList;

  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  public final StatusLayout userFeedStatus;

  public UserFeedBinding(CoordinatorLayout rootView,
      AppCompatTextView feedHeaderText, Toolbar toolbar,
      RecyclerView userFeedList,
      ScrollChildSwipeRefreshLayout userFeedRefresh,
      StatusLayout userFeedStatus) {
    this.rootView = rootView;
    this.feedHeaderText = feedHeaderText;
    this.toolbar = toolbar;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static UserFeedBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.feed_header_text;
      AppCompatTextView feedHeaderText = (AppCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (feedHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must exist and be compatible with FrameLayout, but it is only checked and not
      // stored.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      ScrollChildSwipeRefreshLayout userFeedRefresh = (ScrollChildSwipeRefreshLayout) ViewLookup.findChildViewById(rootView, id);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      StatusLayout userFeedStatus = (StatusLayout) ViewLookup.findChildViewById(rootView, id);
      if (userFeedStatus == null) {
        break missingId;
      }

      return new UserFeedBinding((CoordinatorLayout) rootView, feedHeaderText, toolbar, userFeedList,
          userFeedRefresh, userFeedStatus);
    }
    // For example, a layout with the header and toolbar but no topPanel stops at the topPanel
    // check, so that name is reported and user_feed_list, user_feed_refresh and user_feed_status
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
