/*
 * Binds the payment_join_prime_title layout, whose root is a ConstraintLayout. bind requires four
 * children (an image, the join_prime text and two more text views), yet the binding exposes only
 * join_prime. The other three are checked for presence and then dropped. A missing child stops the
 * checks at that point, and the exception names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class JoinPrimeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView joinPrime;

  public JoinPrimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinPrime) {
    this.rootView = rootView;
    this.joinPrime = joinPrime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinPrimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_join_prime_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JoinPrimeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // iv_prime, tv_desc and tv_title are fetched only to confirm they exist. The layout fails to
      // bind without them, even though this class gives no access to them.
      id = R.id.iv_prime;
      AppCompatImageView ivPrime = (AppCompatImageView) l_2.f(rootView, id);
      if (ivPrime == null) {
        break missingId;
      }

      id = R.id.join_prime;
      TextView joinPrime = (TextView) l_2.f(rootView, id);
      if (joinPrime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) l_2.f(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JoinPrimeBinding((ConstraintLayout) rootView, joinPrime);
    }
    // If join_prime is found but tv_desc is not, id equals R.id.tv_desc at this point.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
