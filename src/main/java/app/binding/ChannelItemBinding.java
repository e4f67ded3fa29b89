/*
 * Binds a channel list row whose root is a ConstraintLayout. bind finds four named children under
 * that root and stores them, together with the root, in public final fields. The lookups run in a
 * fixed order inside a labelled block, and the first missing child breaks out of it. The ID of
 * that child is then turned into its resource name for a NullPointerException. getRoot returns the
 * same view that bind was given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChannelItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Holds the root cast again, so clLayout and rootView always refer to the same object.
     */
    public final ConstraintLayout clLayout;

    public final AppCompatImageView ivChannelIcon;

    public final AppCompatImageView ivSelected;

    public final AppCompatTextView tvChannelExtraDiscount;

    public final AppCompatTextView tvChannelName;

    public ChannelItemBinding(ConstraintLayout rootView, ConstraintLayout clLayout,
                              AppCompatImageView ivChannelIcon, AppCompatImageView ivSelected,
                              AppCompatTextView tvChannelExtraDiscount,
                              AppCompatTextView tvChannelName) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.ivChannelIcon = ivChannelIcon;
        this.ivSelected = ivSelected;
        this.tvChannelExtraDiscount = tvChannelExtraDiscount;
        this.tvChannelName = tvChannelName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChannelItemBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with a
            // ClassCastException instead of the missing-view error.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.iv_channel_icon;
            // findChildViewById searches each child of the root and that child's descendants, but
            // not the root itself, and returns null when nothing matches.
            AppCompatImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_channel_extra_discount;
            AppCompatTextView tvChannelExtraDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelExtraDiscount == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            return new ChannelItemBinding((ConstraintLayout) rootView, clLayout, ivChannelIcon, ivSelected,
                    tvChannelExtraDiscount, tvChannelName);
        }
        // id still holds the lookup that failed. For example, if iv_selected is absent, the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
