/*
 * Holds typed references to a settings screen under a CoordinatorLayout root: an environment radio
 * group, several clickable rows, a notification row, cache and update views, and a toolbar.
 * inflate builds the view tree from the settings_about layout and then delegates to bind. bind
 * checks twenty-one ids in a fixed order, throws on the first one that is absent, and keeps
 * sixteen views. c() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class SettingsAboutBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final RadioGroup aboutEnvironment;

  public final FrameLayout aboutPrivacy;

  public final FrameLayout aboutTerms;

  public final FrameLayout accountSettings;

  public final View notificationDivider;

  public final TextView settingNotifyTurn;

  public final ConstraintLayout settingNotifyView;

  /**
   * This field refers to the same object as rootView, because bind passes the cast root for both.
   */
  public final CoordinatorLayout settingsLayout;

  public final TextView settingsBottomtext;

  public final TextView settingsCacheSize;

  public final FrameLayout settingsCheckUpdate;

  public final ProgressBar settingsCheckUpdateProgress;

  public final FrameLayout settingsClearCache;

  public final Toolbar toolbar;

  public final View topDivider;

  public SettingsAboutBinding(CoordinatorLayout rootView,
      RadioGroup aboutEnvironment, FrameLayout aboutPrivacy,
      FrameLayout aboutTerms, FrameLayout accountSettings,
      View notificationDivider, TextView settingNotifyTurn,
      ConstraintLayout settingNotifyView, CoordinatorLayout settingsLayout,
      TextView settingsBottomtext, TextView settingsCacheSize,
      FrameLayout settingsCheckUpdate, ProgressBar settingsCheckUpdateProgress,
      FrameLayout settingsClearCache, Toolbar toolbar,
      View topDivider) {
    this.rootView = rootView;
    this.aboutEnvironment = aboutEnvironment;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutTerms = aboutTerms;
    this.accountSettings = accountSettings;
    this.notificationDivider = notificationDivider;
    this.settingNotifyTurn = settingNotifyTurn;
    this.settingNotifyView = settingNotifyView;
    this.settingsLayout = settingsLayout;
    this.settingsBottomtext = settingsBottomtext;
    this.settingsCacheSize = settingsCacheSize;
    this.settingsCheckUpdate = settingsCheckUpdate;
    this.settingsCheckUpdateProgress = settingsCheckUpdateProgress;
    this.settingsClearCache = settingsClearCache;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * parent is only used when attachToParent is true. With attachToParent true and a null parent,
   * addView throws NullPointerException.
   */
  public static SettingsAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Attaching is
    // done separately so that bind always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a break, id still holds the id that failed, and the exception at the end names it. The ids
   * after it are skipped.
   */
  public static SettingsAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.about_environment;
      RadioGroup aboutEnvironment = (RadioGroup) l_2.f(rootView, id);
      if (aboutEnvironment == null) {
        break missingId;
      }

      // The three radio buttons are required to be present but are not kept. Only their RadioGroup
      // is exposed, so selection is read through the group.
      id = R.id.about_environment1;
      RadioButton aboutEnvironment1 = (RadioButton) l_2.f(rootView, id);
      if (aboutEnvironment1 == null) {
        break missingId;
      }

      id = R.id.about_environment2;
      RadioButton aboutEnvironment2 = (RadioButton) l_2.f(rootView, id);
      if (aboutEnvironment2 == null) {
        break missingId;
      }

      id = R.id.about_environment3;
      RadioButton aboutEnvironment3 = (RadioButton) l_2.f(rootView, id);
      if (aboutEnvironment3 == null) {
        break missingId;
      }

      id = R.id.about_privacy;
      FrameLayout aboutPrivacy = (FrameLayout) l_2.f(rootView, id);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.about_terms;
      FrameLayout aboutTerms = (FrameLayout) l_2.f(rootView, id);
      if (aboutTerms == null) {
        break missingId;
      }

      id = R.id.account_settings;
      FrameLayout accountSettings = (FrameLayout) l_2.f(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      // ad_id is validated but not stored, so text shown in it can only be reached through the
      // root.
      id = R.id.ad_id;
      TextView adId = (TextView) l_2.f(rootView, id);
      if (adId == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      // notification_divider and top_divider are typed as plain View, so no cast can fail for
      // them. Only their presence is checked.
      View notificationDivider = l_2.f(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      // setting_notify_right and setting_notify_title are required but dropped. The notification
      // row is exposed through its container and the setting_notify_turn text.
      id = R.id.setting_notify_right;
      ImageView settingNotifyRight = (ImageView) l_2.f(rootView, id);
      if (settingNotifyRight == null) {
        break missingId;
      }

      id = R.id.setting_notify_title;
      TextView settingNotifyTitle = (TextView) l_2.f(rootView, id);
      if (settingNotifyTitle == null) {
        break missingId;
      }

      id = R.id.setting_notify_turn;
      TextView settingNotifyTurn = (TextView) l_2.f(rootView, id);
      if (settingNotifyTurn == null) {
        break missingId;
      }

      id = R.id.setting_notify_view;
      ConstraintLayout settingNotifyView = (ConstraintLayout) l_2.f(rootView, id);
      if (settingNotifyView == null) {
        break missingId;
      }

      // The root view is exposed a second time as its own field.
      CoordinatorLayout settingsLayout = (CoordinatorLayout) rootView;

      // The settingsLayout cast above runs partway through the checks. A root that is not a
      // CoordinatorLayout throws ClassCastException there, before this and the later ids are
      // looked up.
      id = R.id.settings_bottomtext;
      TextView settingsBottomtext = (TextView) l_2.f(rootView, id);
      if (settingsBottomtext == null) {
        break missingId;
      }

      id = R.id.settings_cache_size;
      TextView settingsCacheSize = (TextView) l_2.f(rootView, id);
      if (settingsCacheSize == null) {
        break missingId;
      }

      id = R.id.settings_check_update;
      FrameLayout settingsCheckUpdate = (FrameLayout) l_2.f(rootView, id);
      if (settingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.settings_check_update_progress;
      ProgressBar settingsCheckUpdateProgress = (ProgressBar) l_2.f(rootView, id);
      if (settingsCheckUpdateProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      FrameLayout settingsClearCache = (FrameLayout) l_2.f(rootView, id);
      if (settingsClearCache == null) {
        break missingId;
      }

      // settings_content_view is checked only for presence and is not kept in the binding.
      id = R.id.settings_content_view;
      LinearLayout settingsContentView = (LinearLayout) l_2.f(rootView, id);
      if (settingsContentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l_2.f(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = l_2.f(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // topPanel is the last requirement. It is not stored, but its absence still makes bind
      // throw.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) l_2.f(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several of them share
      // a type, so a swapped pair of FrameLayouts or TextViews would still compile.
      return new SettingsAboutBinding((CoordinatorLayout) rootView, aboutEnvironment, aboutPrivacy,
          aboutTerms, accountSettings, notificationDivider, settingNotifyTurn, settingNotifyView,
          settingsLayout, settingsBottomtext, settingsCacheSize, settingsCheckUpdate,
          settingsCheckUpdateProgress, settingsClearCache, toolbar, topDivider);
    }
    // getResourceName gives the readable package:id/entry form of the failing id, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
