/*
 * Binds a coin price layout. bind passes five ids in turn to l_2.f and throws a
 * NullPointerException naming the first id that yields null; otherwise it wraps the
 * ConstraintLayout root together with three of the TextViews. There is no inflate here, so callers
 * supply a root they have already created.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class CoinPriceBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView originalPrice;

  public final TextView price;

  public final TextView userCoin;

  public CoinPriceBinding(ConstraintLayout rootView, TextView originalPrice,
      TextView price, TextView userCoin) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.price = price;
    this.userCoin = userCoin;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static CoinPriceBinding bind(View rootView) {
    int id;
    missingId: {
      // coin_desc and price_desc must be present for bind to succeed, yet the binding keeps no
      // field for either of them.
      id = R.id.coin_desc;
      TextView coinDesc = (TextView) l_2.f(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = (TextView) l_2.f(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) l_2.f(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = (TextView) l_2.f(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.user_coin;
      TextView userCoin = (TextView) l_2.f(rootView, id);
      if (userCoin == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CoinPriceBinding((ConstraintLayout) rootView, originalPrice, price, userCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
