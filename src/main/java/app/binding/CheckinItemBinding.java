/*
 * Wraps one check-in card whose root is a MaterialCardView. bind looks up the container, the day
 * label, the image and the reward label, and keeps each of them in a final field. Lookups stop at
 * the first missing child, whose ID is still in id when the labelled block is left. That ID is
 * resolved to a resource name for the thrown NullPointerException. The root is cast only after
 * every child is found, so a root of the wrong type with all children present fails with a
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CheckinItemBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ConstraintLayout checkinItemContainer;

    public final TextView checkinItemDays;

    public final ImageView checkinItemImage;

    public final TextView checkinItemRewardValue;

    public CheckinItemBinding(MaterialCardView rootView,
                              ConstraintLayout checkinItemContainer, TextView checkinItemDays,
                              ImageView checkinItemImage, TextView checkinItemRewardValue) {
        this.rootView = rootView;
        this.checkinItemContainer = checkinItemContainer;
        this.checkinItemDays = checkinItemDays;
        this.checkinItemImage = checkinItemImage;
        this.checkinItemRewardValue = checkinItemRewardValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CheckinItemBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the return and falls through to the error path. The
        // label and the String named missingId below share a name but live in separate namespaces.
        missingId: {
            id = R.id.checkin_item_container;
            // A match anywhere below the root counts, so the container does not have to be a
            // direct child.
            ConstraintLayout checkinItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkinItemContainer == null) {
                break missingId;
            }

            id = R.id.checkin_item_days;
            TextView checkinItemDays = ViewBindings.findChildViewById(rootView, id);
            if (checkinItemDays == null) {
                break missingId;
            }

            id = R.id.checkin_item_image;
            ImageView checkinItemImage = ViewBindings.findChildViewById(rootView, id);
            if (checkinItemImage == null) {
                break missingId;
            }

            id = R.id.checkin_item_reward_value;
            TextView checkinItemRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (checkinItemRewardValue == null) {
                break missingId;
            }

            return new CheckinItemBinding((MaterialCardView) rootView, checkinItemContainer, checkinItemDays,
                    checkinItemImage, checkinItemRewardValue);
        }
        // getResourceName gives the package-qualified form, package:id/name, so the message points
        // to the exact layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
