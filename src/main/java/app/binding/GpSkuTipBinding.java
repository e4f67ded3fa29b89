/*
 * Binds the item_google_play_tips layout, a LinearLayout root holding one required help text view.
 * inflate always attaches the new root to parent before binding it, since it takes no flag to skip
 * the attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class GpSkuTipBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gpSkuTipHelp;

  public GpSkuTipBinding(@NonNull LinearLayout rootView, @NonNull TextView gpSkuTipHelp) {
    this.rootView = rootView;
    this.gpSkuTipHelp = gpSkuTipHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  /** Inflates item_google_play_tips and adds it to parent. */
  public static GpSkuTipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is used for the root's layout params and is then added to unconditionally, so it must
    // not be null.
    View root = inflater.inflate(R.layout.item_google_play_tips, parent, false);
    parent.addView(root);
    return bind(root);
  }

  public static GpSkuTipBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.gp_sku_tip_help;
      TextView gpSkuTipHelp = (TextView) l_2.f(rootView, id);
      if (gpSkuTipHelp != null) {
        // The root is cast only after gp_sku_tip_help is found, so a root that is not a
        // LinearLayout fails here with ClassCastException.
        return new GpSkuTipBinding((LinearLayout) rootView, gpSkuTipHelp);
      }
    }
    // Reaching this line means gp_sku_tip_help was null, so the message always names that id.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
