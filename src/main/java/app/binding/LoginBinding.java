/*
 * Binds the login screen, a CoordinatorLayout with a toolbar, description and hint texts, and
 * sign-in rows under the login_email, login_google, login_facebook and login_line IDs. bind runs
 * eighteen lookups in a fixed order, and each one must succeed before the binding is built. The
 * first null result stops the sequence and throws a NullPointerException carrying that view's
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import a0.l_2;

public final class LoginBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Taken from group_google, and lineGroup is taken from group_line. A ConstraintLayout Group sets
   * visibility for all the views it references together.
   */
  @NonNull
  public final Group googleGroup;

  @NonNull
  public final Group lineGroup;

  /**
   * Bound from login_des.
   */
  @NonNull
  public final TextView loginDesc;

  /**
   * facebookButton and googleButton come from the login_facebook and login_google containers
   * rather than from their text or image children.
   */
  @NonNull
  public final ConstraintLayout facebookButton;

  @NonNull
  public final ConstraintLayout googleButton;

  /**
   * Bound from login_hint; this lookup runs late in the sequence, after all the email and Google
   * row views.
   */
  @NonNull
  public final TextView loginHint;

  @NonNull
  public final Toolbar toolbar;

  public LoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Group googleGroup,
      @NonNull Group lineGroup, @NonNull TextView loginDesc, @NonNull ConstraintLayout facebookButton,
      @NonNull ConstraintLayout googleButton, @NonNull TextView loginHint,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.googleGroup = googleGroup;
    this.lineGroup = lineGroup;
    this.loginDesc = loginDesc;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.loginHint = loginHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run alphabetically by ID. A layout missing both login_email_img and login_hint
    // reports only login_email_img, because the block breaks at the first null.
    missingId: {
      id = R.id.group_email;
      Group groupEmail = (Group) l_2.f(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_google;
      Group googleGroup = (Group) l_2.f(rootView, id);
      if (googleGroup == null) {
        break missingId;
      }

      id = R.id.group_line;
      Group lineGroup = (Group) l_2.f(rootView, id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.login_des;
      TextView loginDesc = (TextView) l_2.f(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.login_email;
      ConstraintLayout emailButton = (ConstraintLayout) l_2.f(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.login_email_img;
      AppCompatImageView loginEmailImg = (AppCompatImageView) l_2.f(rootView, id);
      if (loginEmailImg == null) {
        break missingId;
      }

      id = R.id.login_email_text;
      TextView loginEmailText = (TextView) l_2.f(rootView, id);
      if (loginEmailText == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ConstraintLayout facebookButton = (ConstraintLayout) l_2.f(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.login_facebook_text;
      TextView loginFacebookText = (TextView) l_2.f(rootView, id);
      if (loginFacebookText == null) {
        break missingId;
      }

      id = R.id.login_google;
      ConstraintLayout googleButton = (ConstraintLayout) l_2.f(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.login_google_img;
      AppCompatImageView loginGoogleImg = (AppCompatImageView) l_2.f(rootView, id);
      if (loginGoogleImg == null) {
        break missingId;
      }

      id = R.id.login_google_text;
      TextView loginGoogleText = (TextView) l_2.f(rootView, id);
      if (loginGoogleText == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = (TextView) l_2.f(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.login_line;
      ConstraintLayout lineButton = (ConstraintLayout) l_2.f(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.login_line_img;
      AppCompatImageView loginLineImg = (AppCompatImageView) l_2.f(rootView, id);
      if (loginLineImg == null) {
        break missingId;
      }

      id = R.id.login_line_text;
      TextView loginLineText = (TextView) l_2.f(rootView, id);
      if (loginLineText == null) {
        break missingId;
      }

      id = R.id.login_logo;
      // login_logo must be a ShapeableImageView; another ImageView type there throws
      // ClassCastException instead of the missing-view error.
      ShapeableImageView loginLogo = (ShapeableImageView) l_2.f(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout root.
      return new LoginBinding((CoordinatorLayout) rootView, googleGroup, lineGroup, loginDesc,
          facebookButton, googleButton, loginHint, toolbar);
    }
    // The resource name placed in the message is that of whichever of the eighteen IDs broke the
    // block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
