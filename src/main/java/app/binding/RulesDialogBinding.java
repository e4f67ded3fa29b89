/*
 * Binds a LinearLayout-rooted layout with a title, a description and a close image. bind checks
 * rule_desc, rule_title and rules_close in that order and breaks out on the first missing one. It
 * then either returns a binding of all three or throws, naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;

public final class RulesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final AppCompatImageView rulesClose;

  /**
   * Both text parameters are TextView, so ruleDesc and ruleTitle must keep this order. Exchanging
   * them still compiles but puts each text into the other's view.
   */
  public RulesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleDesc,
      @NonNull TextView ruleTitle, @NonNull AppCompatImageView rulesClose) {
    this.root = rootView;
    this.ruleDesc = ruleDesc;
    this.ruleTitle = ruleTitle;
    this.rulesClose = rulesClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RulesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rule_desc;
      TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.rules_close;
      AppCompatImageView rulesClose = ViewBindings.findChildViewById(rootView, id);
      if (rulesClose == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new RulesDialogBinding((LinearLayout) rootView, ruleDesc, ruleTitle, rulesClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
