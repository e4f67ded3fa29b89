/*
 * Binds a store title row with a discount LimitChronometer, a hint, a name and a more text with a
 * LinearLayoutCompat. bind checks six ids in order and throws, naming the first absent one. A
 * second LimitChronometer under store_item_title_chronometer must exist but is not stored, so only
 * the discount chronometer is reachable from the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import group.video.common.widgets.LimitChronometer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemTitleChronometerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Comes from store_item_title_discount_chronometer, not from store_item_title_chronometer, which
   * bind checks first.
   */
  public final LimitChronometer discountChronometer;

  public final TextView hint;

  /**
   * more is the AppCompatTextView and moreView the LinearLayoutCompat, resolved from separate ids;
   * both must exist for bind to succeed.
   */
  public final AppCompatTextView more;

  public final LinearLayoutCompat moreView;

  public final TextView name;

  public StoreItemTitleChronometerBinding(ConstraintLayout rootView,
      LimitChronometer discountChronometer, TextView hint,
      AppCompatTextView more, LinearLayoutCompat moreView,
      TextView name) {
    this.rootView = rootView;
    this.discountChronometer = discountChronometer;
    this.hint = hint;
    this.more = more;
    this.moreView = moreView;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static StoreItemTitleChronometerBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.store_item_title_chronometer;
      // Checked before the discount chronometer, so a layout lacking both reports this id.
      LimitChronometer chronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_discount_chronometer;
      LimitChronometer discountChronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (discountChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.store_item_title_more;
      AppCompatTextView more = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.store_item_title_more_view;
      LinearLayoutCompat moreView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.store_item_title_name;
      // Shares its id with StoreItemTitleBinding, where the same view is stored as
      // storeItemTitleName.
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which skips the first chronometer; the root cast
      // happens only after all six lookups pass.
      return new StoreItemTitleChronometerBinding((ConstraintLayout) rootView, discountChronometer,
          hint, more, moreView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
