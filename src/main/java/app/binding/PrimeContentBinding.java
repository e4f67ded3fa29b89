/*
 * Binds the prime content layout, exposing only the prime_ok text view besides the root. bind
 * checks four ids in order: a guideline, the content text, prime_ok and an inner ConstraintLayout.
 * It throws, naming the first that is absent; only prime_ok reaches the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrimeContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView primeOk;

  public PrimeContentBinding(ConstraintLayout rootView, TextView primeOk) {
    this.rootView = rootView;
    this.primeOk = primeOk;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PrimeContentBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.guide1;
      // The guideline is checked first, so a layout lacking it fails here even if every other view
      // exists.
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.prime_content;
      TextView primeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primeContent == null) {
        break missingId;
      }

      id = R.id.prime_ok;
      TextView primeOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primeOk == null) {
        break missingId;
      }

      id = R.id.prime_view;
      // prime_view is looked up under the root and cast to ConstraintLayout independently of the
      // root cast below.
      ConstraintLayout primeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (primeView == null) {
        break missingId;
      }

      return new PrimeContentBinding((ConstraintLayout) rootView, primeOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
