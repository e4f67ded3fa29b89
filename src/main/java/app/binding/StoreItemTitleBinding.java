/*
 * Binds a store section title layout that holds one name text view under a ConstraintLayout root;
 * bind throws, naming the id, if that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView storeItemTitleName;

  public StoreItemTitleBinding(ConstraintLayout rootView,
      TextView storeItemTitleName) {
    this.rootView = rootView;
    this.storeItemTitleName = storeItemTitleName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static StoreItemTitleBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.store_item_title_name;
      TextView storeItemTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      // The same store_item_title_name id is also required by the chronometer variant of this
      // title, so both layouts must declare it.
      if (storeItemTitleName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new StoreItemTitleBinding((ConstraintLayout) rootView, storeItemTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
