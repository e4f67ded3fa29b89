/*
 * Binds a header made of a ConstraintLayout root holding a description, a title, an avatar and an
 * inner vip_head container. bind finds the four children in ID order and keeps all of them. The
 * two text views are renamed by dropping the tv_ prefix from their IDs. The first missing child
 * ends the lookups, and its resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VipHeadBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView joinVipDesc;

    public final AppCompatTextView joinVipTitle;

    public final ShapeableImageView userAvatar;

    /**
     * The inner container found by vip_head is a separate view below the root, since
     * findChildViewById never returns the root itself.
     */
    public final ConstraintLayout vipHead;

    /**
     * joinVipDesc comes before joinVipTitle and both are AppCompatTextView, so swapping these
     * arguments would compile but put text in the wrong view.
     */
    public VipHeadBinding(ConstraintLayout rootView, AppCompatTextView joinVipDesc,
                          AppCompatTextView joinVipTitle, ShapeableImageView userAvatar,
                          ConstraintLayout vipHead) {
        this.rootView = rootView;
        this.joinVipDesc = joinVipDesc;
        this.joinVipTitle = joinVipTitle;
        this.userAvatar = userAvatar;
        this.vipHead = vipHead;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static VipHeadBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_join_vip_desc;
            AppCompatTextView tvJoinVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinVipDesc == null) {
                break missingId;
            }

            id = R.id.tv_join_vip_title;
            AppCompatTextView tvJoinVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinVipTitle == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.vip_head;
            ConstraintLayout vipHead = ViewBindings.findChildViewById(rootView, id);
            if (vipHead == null) {
                break missingId;
            }

            // Arguments line up with the constructor: the description, the title, the avatar, then
            // the inner container.
            return new VipHeadBinding((ConstraintLayout) rootView, tvJoinVipDesc, tvJoinVipTitle, userAvatar, vipHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
