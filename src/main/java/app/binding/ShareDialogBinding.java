/*
 * Gives typed access to a share dialog: a close icon, a title and four share targets. bind looks
 * up all six children in a fixed order and keeps each of them. It builds the binding only when
 * every one is present, and otherwise throws with the name of the first missing id. There is no
 * inflate, so the caller inflates the layout and passes its root. c returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

public final class ShareDialogBinding implements y3.a_2 {
    public final AppCompatImageView close;
    public final TextView shareTitle;
    public final ConstraintLayout root;
    public final TextView tvFacebook;
    public final TextView tvInstagram;
    public final TextView tvMessenger;
    public final TextView tvOther;

    /**
     * Assigns the views as passed without checks. Only bind ensures none is null.
     */
    public ShareDialogBinding(ConstraintLayout rootView, AppCompatImageView close2, TextView shareTitle2, TextView tvFacebook2, TextView tvInstagram2, TextView tvMessenger2, TextView tvOther2) {
        this.root = rootView;
        this.close = close2;
        this.shareTitle = shareTitle2;
        this.tvFacebook = tvFacebook2;
        this.tvInstagram = tvInstagram2;
        this.tvMessenger = tvMessenger2;
        this.tvOther = tvOther2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static ShareDialogBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.close;
        // close is cast to AppCompatImageView, and the rest of the lookups are TextView casts. A
        // widget of another class under any of these ids throws ClassCastException rather than
        // reaching the null check.
        AppCompatImageView close2 = (AppCompatImageView) a0.l_2.f(rootView, R.id.close);
        if (close2 != null) {
            id = R.id.share_title;
            TextView shareTitle2 = (TextView) a0.l_2.f(rootView, R.id.share_title);
            if (shareTitle2 != null) {
                id = R.id.tv_facebook;
                TextView tvFacebook2 = (TextView) a0.l_2.f(rootView, R.id.tv_facebook);
                if (tvFacebook2 != null) {
                    id = R.id.tv_instagram;
                    TextView tvInstagram2 = (TextView) a0.l_2.f(rootView, R.id.tv_instagram);
                    if (tvInstagram2 != null) {
                        id = R.id.tv_messenger;
                        TextView tvMessenger2 = (TextView) a0.l_2.f(rootView, R.id.tv_messenger);
                        if (tvMessenger2 != null) {
                            id = R.id.tv_other;
                            TextView tvOther2 = (TextView) a0.l_2.f(rootView, R.id.tv_other);
                            if (tvOther2 != null) {
                                // The root must be a ConstraintLayout or this cast throws.
                                return new ShareDialogBinding((ConstraintLayout) rootView, close2, shareTitle2, tvFacebook2, tvInstagram2, tvMessenger2, tvOther2);
                            }
                        }
                    }
                }
            }
        }
        // For example, with close, share_title and tv_facebook present but tv_instagram absent, id
        // names tv_instagram and tv_messenger and tv_other are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
