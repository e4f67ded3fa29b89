/*
 * Binds a player page whose FrameLayout root holds a status layout, a toolbar, a loading container
 * and a ViewPager2. bind resolves five ids in a fixed order and builds the binding only if every
 * one is found, and getRoot returns the root. The first absent id ends the checks and is reported
 * by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.lorsania.app.R;

import group.video.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class PlayerPageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final StatusLayout playerPageState;

  public final Toolbar toolbar;

  public final LinearLayoutCompat videoLoading;

  public final ViewPager2 videoViewPage;

  public PlayerPageBinding(FrameLayout rootView, StatusLayout playerPageState,
      Toolbar toolbar, LinearLayoutCompat videoLoading,
      ViewPager2 videoViewPage) {
    this.rootView = rootView;
    this.playerPageState = playerPageState;
    this.toolbar = toolbar;
    this.videoLoading = videoLoading;
    this.videoViewPage = videoViewPage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PlayerPageBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.player_page_state;
      StatusLayout playerPageState = (StatusLayout) ViewLookup.findChildViewById(rootView, id);
      if (playerPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must be present for bind to succeed, but it is not passed to the constructor, so
      // it has no field here.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.video_loading;
      LinearLayoutCompat videoLoading = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_view_page;
      ViewPager2 videoViewPage = (ViewPager2) ViewLookup.findChildViewById(rootView, id);
      if (videoViewPage == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new PlayerPageBinding((FrameLayout) rootView, playerPageState, toolbar, videoLoading,
          videoViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
