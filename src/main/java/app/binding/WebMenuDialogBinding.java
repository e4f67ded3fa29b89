/*
 * Binds a web menu dialog with back, forward, refresh and report entries, a close icon, a title
 * text, and an external menu list and view. bind resolves fifteen ids in order and throws, naming
 * the first absent one. The four top_bg views, the icon, second_line and the title view must exist
 * but are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebMenuDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The four entries, back, forward, refresh and report, are typed ConstraintLayout; in bind each
   * is followed by a check of its own _top_bg id.
   */
  public final ConstraintLayout back;

  public final ImageView close;

  public final RecyclerView externalMenuList;

  public final FrameLayout externalView;

  public final ConstraintLayout forward;

  public final ConstraintLayout refresh;

  public final ConstraintLayout report;

  public final TextView webMenuTitle;

  public WebMenuDialogBinding(ConstraintLayout rootView, ConstraintLayout back,
      ImageView close, RecyclerView externalMenuList,
      FrameLayout externalView, ConstraintLayout forward,
      ConstraintLayout refresh, ConstraintLayout report,
      TextView webMenuTitle) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.externalMenuList = externalMenuList;
    this.externalView = externalView;
    this.forward = forward;
    this.refresh = refresh;
    this.report = report;
    this.webMenuTitle = webMenuTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WebMenuDialogBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout back = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_top_bg;
      // Looked up as a plain View with no cast, so any view class under back_top_bg satisfies the
      // check; the same holds for the other top_bg ids and second_line.
      View backTopBg = ViewBindings.findChildViewById(rootView, id);
      if (backTopBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView externalMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (externalMenuList == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout externalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout forward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View forwardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (forwardTopBg == null) {
        break missingId;
      }

      // icon is required before refresh; a missing icon stops bind before any of the refresh,
      // report or title ids are checked.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout refresh = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View refreshTopBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout report = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View reportTopBg = ViewBindings.findChildViewById(rootView, id);
      if (reportTopBg == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.title;
      // Shared with SimpleDialogBinding, where R.id.title becomes the title field; here it is only
      // required, and webMenuTitle comes from web_menu_title.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webMenuTitle == null) {
        break missingId;
      }

      // Passes eight of the fifteen resolved children, in constructor order, together with the
      // root cast to ConstraintLayout.
      return new WebMenuDialogBinding((ConstraintLayout) rootView, back, close, externalMenuList,
          externalView, forward, refresh, report, webMenuTitle);
    }
    // Example: with report_top_bg absent, the checks from back through report pass, id is left at
    // report_top_bg, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
