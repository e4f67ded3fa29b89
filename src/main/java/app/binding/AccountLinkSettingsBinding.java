/*
 * Holds typed references to the views of the account_link_settings layout: a toolbar plus four
 * rows, each made of a name TextView, a SwitchCompat and a ConstraintLayout container. inflate
 * builds the layout and hands its root to bind. bind passes twenty ids in turn to l_2.f and stops
 * at the first null result, throwing a NullPointerException that names that id. The binding is
 * constructed only when every lookup is non-null, so a binding returned by bind has all its fields
 * set. c returns the root to callers that hold the binding as an a_2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class AccountLinkSettingsBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final TextView appleName;

  public final SwitchCompat appleSwitch;

  public final TextView facebookName;

  public final SwitchCompat facebookSwitch;

  public final TextView googleName;

  public final SwitchCompat googleSwitch;

  public final TextView lineName;

  public final SwitchCompat lineSwitch;

  public final ConstraintLayout linkToApple;

  public final ConstraintLayout linkToFacebook;

  public final ConstraintLayout linkToGoogle;

  public final ConstraintLayout linkToLine;

  public final Toolbar toolbar;

  /**
   * Stores the references as given, without checks; bind is the path that guarantees they are
   * non-null, so code calling this constructor directly takes on that duty.
   */
  public AccountLinkSettingsBinding(CoordinatorLayout rootView,
      TextView appleName, SwitchCompat appleSwitch,
      TextView facebookName, SwitchCompat facebookSwitch,
      TextView googleName, SwitchCompat googleSwitch,
      TextView lineName, SwitchCompat lineSwitch,
      ConstraintLayout linkToApple, ConstraintLayout linkToFacebook,
      ConstraintLayout linkToGoogle, ConstraintLayout linkToLine,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appleName = appleName;
    this.appleSwitch = appleSwitch;
    this.facebookName = facebookName;
    this.facebookSwitch = facebookSwitch;
    this.googleName = googleName;
    this.googleSwitch = googleSwitch;
    this.lineName = lineName;
    this.lineSwitch = lineSwitch;
    this.linkToApple = linkToApple;
    this.linkToFacebook = linkToFacebook;
    this.linkToGoogle = linkToGoogle;
    this.linkToLine = linkToLine;
    this.toolbar = toolbar;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off, so parent only supplies layout params, then adds the root
   * itself when attachToParent is true; parent must be non-null in that case or addView throws.
   */
  public static AccountLinkSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_link_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  public static AccountLinkSettingsBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that came back
    // null.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, and the success path
    // returns from inside it; the label and the later String local share a name, which Java allows
    // because labels and variables are separate namespaces.
    missingId: {
      id = R.id.apple_name;
      TextView appleName = (TextView) l_2.f(rootView, id);
      if (appleName == null) {
        break missingId;
      }

      id = R.id.apple_switch;
      SwitchCompat appleSwitch = (SwitchCompat) l_2.f(rootView, id);
      if (appleSwitch == null) {
        break missingId;
      }

      // This lookup and those for bind_email, email_name, the other three *_title ids and topPanel
      // must be non-null for bind to succeed, but the binding keeps no field for any of them.
      id = R.id.apple_title;
      TextView appleTitle = (TextView) l_2.f(rootView, id);
      if (appleTitle == null) {
        break missingId;
      }

      id = R.id.bind_email;
      FrameLayout bindEmail = (FrameLayout) l_2.f(rootView, id);
      if (bindEmail == null) {
        break missingId;
      }

      id = R.id.email_name;
      TextView emailName = (TextView) l_2.f(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.facebook_name;
      TextView facebookName = (TextView) l_2.f(rootView, id);
      if (facebookName == null) {
        break missingId;
      }

      id = R.id.facebook_switch;
      SwitchCompat facebookSwitch = (SwitchCompat) l_2.f(rootView, id);
      if (facebookSwitch == null) {
        break missingId;
      }

      id = R.id.facebook_title;
      TextView facebookTitle = (TextView) l_2.f(rootView, id);
      if (facebookTitle == null) {
        break missingId;
      }

      id = R.id.google_name;
      TextView googleName = (TextView) l_2.f(rootView, id);
      if (googleName == null) {
        break missingId;
      }

      id = R.id.google_switch;
      SwitchCompat googleSwitch = (SwitchCompat) l_2.f(rootView, id);
      if (googleSwitch == null) {
        break missingId;
      }

      id = R.id.google_title;
      TextView googleTitle = (TextView) l_2.f(rootView, id);
      if (googleTitle == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = (TextView) l_2.f(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_switch;
      SwitchCompat lineSwitch = (SwitchCompat) l_2.f(rootView, id);
      if (lineSwitch == null) {
        break missingId;
      }

      id = R.id.line_title;
      TextView lineTitle = (TextView) l_2.f(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.link_to_apple;
      ConstraintLayout linkToApple = (ConstraintLayout) l_2.f(rootView, id);
      if (linkToApple == null) {
        break missingId;
      }

      id = R.id.link_to_facebook;
      ConstraintLayout linkToFacebook = (ConstraintLayout) l_2.f(rootView, id);
      if (linkToFacebook == null) {
        break missingId;
      }

      id = R.id.link_to_google;
      ConstraintLayout linkToGoogle = (ConstraintLayout) l_2.f(rootView, id);
      if (linkToGoogle == null) {
        break missingId;
      }

      id = R.id.link_to_line;
      ConstraintLayout linkToLine = (ConstraintLayout) l_2.f(rootView, id);
      if (linkToLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are missing the message names the
      // earliest one; with both toolbar and topPanel absent it names toolbar.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new AccountLinkSettingsBinding((CoordinatorLayout) rootView, appleName, appleSwitch,
          facebookName, facebookSwitch, googleName, googleSwitch, lineName, lineSwitch,
          linkToApple, linkToFacebook, linkToGoogle, linkToLine, toolbar);
    }
    // getResourceName turns the int id back into its full package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
