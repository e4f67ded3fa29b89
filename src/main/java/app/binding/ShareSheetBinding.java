/*
 * Gives typed access to a share bottom sheet with two share buttons and a cancel button. bind
 * looks up the three buttons and then a title that must exist but is not stored. It builds the
 * binding only when all four are present, and otherwise throws naming the first missing id. There
 * is no inflate, so callers pass an already inflated root. c returns the LinearLayoutCompat root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorsania.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class ShareSheetBinding implements y3.a_2 {
    public final MaterialTextView btnFb;
    public final MaterialTextView btnOthers;
    public final AppCompatTextView cancelButton;
    public final LinearLayoutCompat root;

    public ShareSheetBinding(LinearLayoutCompat rootView, MaterialTextView btnFb2, MaterialTextView btnOthers2, AppCompatTextView cancelButton2) {
        this.root = rootView;
        this.btnFb = btnFb2;
        this.btnOthers = btnOthers2;
        this.cancelButton = cancelButton2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static ShareSheetBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.btn_fb;
        // The two share buttons are cast to MaterialTextView and the cancel button to
        // AppCompatTextView. A different widget class under those ids throws ClassCastException.
        MaterialTextView btnFb2 = (MaterialTextView) a0.l_2.f(rootView, R.id.btn_fb);
        if (btnFb2 != null) {
            id = R.id.btn_others;
            MaterialTextView btnOthers2 = (MaterialTextView) a0.l_2.f(rootView, R.id.btn_others);
            if (btnOthers2 != null) {
                id = R.id.cancel_button;
                AppCompatTextView cancelButton2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.cancel_button);
                if (cancelButton2 != null) {
                    id = R.id.title;
                    // title is checked only for presence. A sheet without it fails even when all
                    // three buttons were found.
                    if (((AppCompatTextView) a0.l_2.f(rootView, R.id.title)) != null) {
                        // The root must be a LinearLayoutCompat or this cast throws.
                        return new ShareSheetBinding((LinearLayoutCompat) rootView, btnFb2, btnOthers2, cancelButton2);
                    }
                }
            }
        }
        // For example, if cancel_button is missing, id names cancel_button and title is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
