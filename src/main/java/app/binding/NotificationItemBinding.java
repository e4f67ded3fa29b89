/*
 * Binds a notification row with a FrameLayout root. bind resolves eight children in a fixed order
 * and passes seven of them, plus the root, to the constructor. cl_content must exist or bind
 * fails, yet no field keeps it. The first child that cannot be found ends the labelled block, and
 * its ID is reported by resource name in a NullPointerException. All fields are public and final,
 * so callers read the views directly once bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NotificationItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout btnDelete;

    /**
     * Unlike the other fields, this one keeps the layout's snake_case ID name; the constructor
     * parameter flShadowMask fills it.
     */
    public final FrameLayout fl_shadow_mask;

    public final TextView itemMessageDesc;

    public final AppCompatTextView itemMessageHint;

    public final TextView itemMessageTimeStamp;

    public final TextView itemMessageTitle;

    public final AppCompatCheckBox notificationCheckbox;

    /**
     * Parameters follow the ID order used in bind, with cl_content left out. Swapping two
     * arguments of the same type, such as the three TextViews, would still compile but wire the
     * wrong views.
     */
    public NotificationItemBinding(FrameLayout rootView,
                                   FrameLayout btnDelete,
                                   FrameLayout flShadowMask,
                                   TextView itemMessageDesc,
                                   AppCompatTextView itemMessageHint,
                                   TextView itemMessageTimeStamp,
                                   TextView itemMessageTitle,
                                   AppCompatCheckBox notificationCheckbox) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.fl_shadow_mask = flShadowMask;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTimeStamp = itemMessageTimeStamp;
        this.itemMessageTitle = itemMessageTitle;
        this.notificationCheckbox = notificationCheckbox;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static NotificationItemBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_delete;
            FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cl_content;
            // This view is only checked for presence; clContent is dropped when the block returns.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.fl_shadow_mask;
            FrameLayout flShadowMask = ViewBindings.findChildViewById(rootView, id);
            if (flShadowMask == null) {
                break missingId;
            }

            id = R.id.item_message_desc;
            TextView itemMessageDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageDesc == null) {
                break missingId;
            }

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageHint == null) {
                break missingId;
            }

            id = R.id.item_message_time_stamp;
            TextView itemMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTimeStamp == null) {
                break missingId;
            }

            id = R.id.item_message_title;
            TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTitle == null) {
                break missingId;
            }

            // The ID is item_notification_checkbox while the field is notificationCheckbox, so
            // search by the ID when tracing this view in the layout.
            id = R.id.item_notification_checkbox;
            AppCompatCheckBox notificationCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (notificationCheckbox == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only here, after all eight lookups have succeeded.
            return new NotificationItemBinding((FrameLayout) rootView, btnDelete, flShadowMask, itemMessageDesc,
                    itemMessageHint, itemMessageTimeStamp, itemMessageTitle, notificationCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
