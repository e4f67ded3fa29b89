/*
 * Binds a privacy dialog layout with a ConstraintLayout root, exposing its agree, description and
 * disagree text views. bind checks five ids in order and throws on the first absent one. The group
 * and title views must be present but are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class PrivacyDialogBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView privacyAgree;

  public final TextView privacyDesc;

  public final TextView privacyDisagree;

  public PrivacyDialogBinding(ConstraintLayout rootView, TextView privacyAgree,
      TextView privacyDesc, TextView privacyDisagree) {
    this.rootView = rootView;
    this.privacyAgree = privacyAgree;
    this.privacyDesc = privacyDesc;
    this.privacyDisagree = privacyDisagree;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * A failing lookup breaks out of the labeled block while id still names that view. For example,
   * if privacy_desc is absent, privacy_disagree and later ids are never tried.
   */
  public static PrivacyDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_agree;
      TextView privacyAgree = (TextView) l_2.f(rootView, id);
      if (privacyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_desc;
      TextView privacyDesc = (TextView) l_2.f(rootView, id);
      if (privacyDesc == null) {
        break missingId;
      }

      id = R.id.privacy_disagree;
      TextView privacyDisagree = (TextView) l_2.f(rootView, id);
      if (privacyDisagree == null) {
        break missingId;
      }

      // privacy_group and privacy_title are validated but dropped, so code that needs them has to
      // go through the root.
      id = R.id.privacy_group;
      ConstraintLayout privacyGroup = (ConstraintLayout) l_2.f(rootView, id);
      if (privacyGroup == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = (TextView) l_2.f(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after all
      // five ids have passed.
      return new PrivacyDialogBinding((ConstraintLayout) rootView, privacyAgree, privacyDesc,
          privacyDisagree);
    }
    // The exception type is NullPointerException, and the message carries the resource name of the
    // first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
