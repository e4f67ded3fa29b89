/*
 * Binds the web view activity's CoordinatorLayout root to its header, status layout, toolbar and
 * toolbar image, progress bar, refresh layout and WebView. bind casts the root first, then looks
 * up eight ids in a fixed order. header1 is checked but not kept, so seven children are exposed.
 * The first null lookup ends the checks and the exception names that id; any later views are not
 * looked up.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

import group.video.common.widgets.StatusLayout;

public final class WebViewActivityBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageFilterView toolbarImage;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  public WebViewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout header, @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar, @NonNull ImageFilterView toolbarImage,
      @NonNull ProgressBar webProgress, @NonNull SwipeRefreshLayout webRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.webProgress = webProgress;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException even when children are also missing. The cast result is reused in the
    // constructor call.
    CoordinatorLayout root = (CoordinatorLayout) rootView;
    int id;
    missingId:
    {
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) l_2.f(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header1;
      // header1 must exist for the bind to succeed, but it is not stored in any field.
      FrameLayout header1 = (FrameLayout) l_2.f(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) l_2.f(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The AppCompat Toolbar type is used, which also accepts subclasses such as MaterialToolbar.
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarimage;
      ImageFilterView toolbarImage = (ImageFilterView) l_2.f(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = (ProgressBar) l_2.f(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      // The plain SwipeRefreshLayout type is declared, so a subclass placed under this id also
      // passes the cast.
      SwipeRefreshLayout webRefreshLayout = (SwipeRefreshLayout) l_2.f(rootView, id);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) l_2.f(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewActivityBinding(root, header, statusLayout, toolbar,
          toolbarImage, webProgress, webRefreshLayout, webView);
    }
    // If web_progress were missing, id would be R.id.web_progress here, and the refresh layout and
    // WebView would never be looked up.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
