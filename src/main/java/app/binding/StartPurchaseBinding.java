/*
 * Inflates or binds a layout whose ConstraintLayout root holds a start_purchase label. inflate
 * loads item_fuel_bag_sku, adds it to parent on request, and passes it to bind. bind requires the
 * start_purchase child and throws a NullPointerException naming that ID when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StartPurchaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView startPurchase;

    public StartPurchaseBinding(ConstraintLayout rootView, AppCompatTextView startPurchase) {
        this.rootView = rootView;
        this.startPurchase = startPurchase;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  public static StartPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only provides layout
    // parameters. The explicit addView below does the attaching, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fuel_bag_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public static StartPurchaseBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.start_purchase;
            AppCompatTextView startPurchase = ViewBindings.findChildViewById(rootView, id);
            if (startPurchase == null) {
                break missingId;
            }

            return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
