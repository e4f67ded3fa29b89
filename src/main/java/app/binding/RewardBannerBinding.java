/*
 * Binds a reward banner card: a CardView root holding a single BannerView. bind requires
 * reward_banner, throws a NullPointerException naming it when it is absent, and otherwise casts
 * the root to CardView.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.lorsania.app.R;

import elritix.io.component.widget.BannerView;

import a0.l_2;
import y3.a_2;

public final class RewardBannerBinding implements a_2 {
  public final CardView rootView;

  public final BannerView banner;

  public RewardBannerBinding(CardView rootView, BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static RewardBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reward_banner;
      BannerView banner = (BannerView) l_2.f(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after the banner has
      // already passed its check.
      return new RewardBannerBinding((CardView) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
