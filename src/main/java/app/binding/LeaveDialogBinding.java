/*
 * Gives typed access to the leave and stay buttons of a confirmation dialog layout. bind first
 * requires an image and a text view to exist without keeping them, then looks up the two buttons.
 * It builds the binding only when all four are present, and otherwise throws naming the first
 * missing id. There is no inflate, so callers pass an already inflated root. c returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

public final class LeaveDialogBinding implements y3.a_2 {
    public final ConstraintLayout root;
    public final AppCompatTextView tvLeave;
    public final AppCompatTextView tvStay;

    public LeaveDialogBinding(ConstraintLayout rootView, AppCompatTextView tvLeave2, AppCompatTextView tvStay2) {
        this.root = rootView;
        this.tvLeave = tvLeave2;
        this.tvStay = tvStay2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static LeaveDialogBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.img_content;
        // img_content and the tv_content check below only have to exist for bind to succeed.
        // Neither is stored, so callers cannot reach them through this binding.
        if (((AppCompatImageView) a0.l_2.f(rootView, R.id.img_content)) != null) {
            id = R.id.tv_content;
            if (((AppCompatTextView) a0.l_2.f(rootView, R.id.tv_content)) != null) {
                id = R.id.tv_leave;
                AppCompatTextView tvLeave2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.tv_leave);
                if (tvLeave2 != null) {
                    id = R.id.tv_stay;
                    AppCompatTextView tvStay2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.tv_stay);
                    if (tvStay2 != null) {
                        // The root must be a ConstraintLayout or the cast throws
                        // ClassCastException.
                        return new LeaveDialogBinding((ConstraintLayout) rootView, tvLeave2, tvStay2);
                    }
                }
            }
        }
        // For example, if tv_content is missing, id still names tv_content and neither button is
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
