/*
 * Binds the feed detail screen: a list, a refresh layout, a status layout, a reply submit view and
 * a toolbar, all under a CoordinatorLayout root. bind resolves six ids in order and requires each
 * to be present with the expected class. It builds the binding only when all are found; otherwise
 * it throws, naming the first absent id. The refresh and status widgets come from
 * group.video.common.widgets and are cast directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedDetailBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView feedDetailList;

  public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

  public final StatusLayout feedDetailStatus;

  public final AppCompatTextView feedReplySubmit;

  public final Toolbar toolbar;

  /**
   * Stores the references as given; a caller using this constructor directly bypasses the presence
   * checks in bind.
   */
  public FeedDetailBinding(CoordinatorLayout rootView,
      RecyclerView feedDetailList,
      ScrollChildSwipeRefreshLayout feedDetailRefresh,
      StatusLayout feedDetailStatus, AppCompatTextView feedReplySubmit,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.feedDetailList = feedDetailList;
    this.feedDetailRefresh = feedDetailRefresh;
    this.feedDetailStatus = feedDetailStatus;
    this.feedReplySubmit = feedReplySubmit;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeedDetailBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.feed_detail_list;
      RecyclerView feedDetailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailList == null) {
        break missingId;
      }

      id = R.id.feed_detail_refresh;
      // The cast requires the view under this id to be a ScrollChildSwipeRefreshLayout or a
      // subclass; another class under the id throws ClassCastException instead of the missing-view
      // error.
      ScrollChildSwipeRefreshLayout feedDetailRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailRefresh == null) {
        break missingId;
      }

      id = R.id.feed_detail_status;
      StatusLayout feedDetailStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailStatus == null) {
        break missingId;
      }

      id = R.id.feed_reply_submit;
      AppCompatTextView feedReplySubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedReplySubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must be an AppBarLayout. It is checked for
      // presence only and not stored.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root is then cast to CoordinatorLayout.
      return new FeedDetailBinding((CoordinatorLayout) rootView, feedDetailList, feedDetailRefresh,
          feedDetailStatus, feedReplySubmit, toolbar);
    }
    // Example: a layout without feed_reply_submit stops at that check, so the message names
    // feed_reply_submit, and toolbar and topPanel go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
