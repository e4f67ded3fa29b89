/*
 * Wraps the account center screen's views in typed final fields, so callers reach them without
 * repeated lookups. The static bind method is the entry point: it takes an already inflated root,
 * resolves fourteen child ids one after another, and either builds the binding or throws, naming
 * the first absent id. Only some of the resolved views become fields; the rest must exist but are
 * dropped after the check. The constructor just stores what bind hands it, and getRoot returns the
 * root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorsania.app.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCenterBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to CoordinatorLayout; getRoot returns this same reference.
   */
  public final CoordinatorLayout rootView;

  public final ShapeableImageView accountCenterHeaderAvatar;

  public final ConstraintLayout clReadingPreference;

  public final ImageView clearText;

  public final EditText nickName;

  public final ConstraintLayout nickNameContainer;

  public final TextView profileLoginout;

  public final MaterialToolbar toolbar;

  public final ConstraintLayout topHeader;

  public final TextView userId;

  public final ConstraintLayout userIdGroup;

  /**
   * Stores each reference as given, with no null or type checks, so a binding built directly here
   * can hold nulls; bind calls it only after every lookup has succeeded.
   */
  public AccountCenterBinding(CoordinatorLayout rootView,
      ShapeableImageView accountCenterHeaderAvatar,
      ConstraintLayout clReadingPreference, ImageView clearText,
      EditText nickName, ConstraintLayout nickNameContainer,
      TextView profileLoginout, MaterialToolbar toolbar,
      ConstraintLayout topHeader, TextView userId,
      ConstraintLayout userIdGroup) {
    this.rootView = rootView;
    this.accountCenterHeaderAvatar = accountCenterHeaderAvatar;
    this.clReadingPreference = clReadingPreference;
    this.clearText = clearText;
    this.nickName = nickName;
    this.nickNameContainer = nickNameContainer;
    this.profileLoginout = profileLoginout;
    this.toolbar = toolbar;
    this.topHeader = topHeader;
    this.userId = userId;
    this.userIdGroup = userIdGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AccountCenterBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A break from this labeled block skips the return below and falls through to the error path,
    // where id still holds the id whose lookup failed.
    missingId: {
      id = R.id.account_center_header_avatar;
      // Each cast assumes the layout declares that view class, or a subclass, for the id; a view
      // of another class under the same id fails here with ClassCastException rather than with the
      // missing-view error.
      ShapeableImageView accountCenterHeaderAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_avatar_view;
      // This view, like nick_name_des, topPanel and user_nick_name_group, must be present for bind
      // to succeed but is not passed to the constructor, so callers cannot reach it through the
      // binding.
      ImageView accountCenterHeaderAvatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatarView == null) {
        break missingId;
      }

      id = R.id.cl_reading_preference;
      ConstraintLayout clReadingPreference = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReadingPreference == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.nick_name;
      EditText nickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.nick_name_des;
      TextView nickNameDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickNameDes == null) {
        break missingId;
      }

      id = R.id.profile_loginout;
      TextView profileLoginout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLoginout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // topPanel must be a FrameLayout here, while FeedDetailBinding
      // needs the same id as an AppBarLayout. Each layout decides the type.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_nick_name_group;
      ConstraintLayout userNickNameGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNickNameGroup == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a root of the wrong type surfaces
      // as ClassCastException even though every child exists.
      return new AccountCenterBinding((CoordinatorLayout) rootView, accountCenterHeaderAvatar,
          clReadingPreference, clearText, nickName, nickNameContainer, profileLoginout, toolbar,
          topHeader, userId, userIdGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // clear_text is absent, the lookups stop at its check and the message names the clear_text
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
