/*
 * Gives typed access to a splash screen with a promotional image, its logo image and text, a
 * countdown block and a plain logo with text. bind walks nine ids in a fixed order and builds the
 * binding only once all of them are found, keeping eight. It throws with the name of the first
 * missing id. There is no inflate, so callers pass an already inflated root. c returns the outer
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SplashActiveBinding implements y3.a_2 {
    /**
     * The outer root passed to bind. It is separate from splashActiveView, which is another
     * ConstraintLayout found inside it.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView splashActive;
    public final ShapeableImageView splashActiveLogoIv;
    public final AppCompatTextView splashActiveLogoTv;
    /**
     * A nested ConstraintLayout looked up by its own id, distinct from root even though both share
     * a type.
     */
    public final ConstraintLayout splashActiveView;
    public final LinearLayoutCompat splashCountdown;
    public final AppCompatTextView splashCountdownNum;
    public final ShapeableImageView splashLogo;
    public final TextView splashLogoTv;

    /**
     * Takes the nine views as given. Only bind guarantees all are non-null and of the expected
     * types.
     */
    public SplashActiveBinding(ConstraintLayout rootView, AppCompatImageView splashActive2, ShapeableImageView splashActiveLogoIv2, AppCompatTextView splashActiveLogoTv2, ConstraintLayout splashActiveView2, LinearLayoutCompat splashCountdown2, AppCompatTextView splashCountdownNum2, ShapeableImageView splashLogo2, TextView splashLogoTv2) {
        this.root = rootView;
        this.splashActive = splashActive2;
        this.splashActiveLogoIv = splashActiveLogoIv2;
        this.splashActiveLogoTv = splashActiveLogoTv2;
        this.splashActiveView = splashActiveView2;
        this.splashCountdown = splashCountdown2;
        this.splashCountdownNum = splashCountdownNum2;
        this.splashLogo = splashLogo2;
        this.splashLogoTv = splashLogoTv2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static SplashActiveBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.splash_active;
        // Each lookup below casts to a specific class. For example, splash_countdown must be a
        // LinearLayoutCompat and splash_logo a ShapeableImageView. A mismatch throws
        // ClassCastException before the null check is reached.
        AppCompatImageView splashActive2 = (AppCompatImageView) a0.l_2.f(rootView, R.id.splash_active);
        if (splashActive2 != null) {
            id = R.id.splash_active_logo;
            // splash_active_logo must exist but is not stored. Its image and text children are
            // looked up by their own ids next.
            if (((LinearLayoutCompat) a0.l_2.f(rootView, R.id.splash_active_logo)) != null) {
                id = R.id.splash_active_logo_iv;
                ShapeableImageView splashActiveLogoIv2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.splash_active_logo_iv);
                if (splashActiveLogoIv2 != null) {
                    id = R.id.splash_active_logo_tv;
                    AppCompatTextView splashActiveLogoTv2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.splash_active_logo_tv);
                    if (splashActiveLogoTv2 != null) {
                        id = R.id.splash_active_view;
                        // Found by id under the root. The ConstraintLayout root itself is cast
                        // separately when the binding is built.
                        ConstraintLayout splashActiveView2 = (ConstraintLayout) a0.l_2.f(rootView, R.id.splash_active_view);
                        if (splashActiveView2 != null) {
                            id = R.id.splash_countdown;
                            LinearLayoutCompat splashCountdown2 = (LinearLayoutCompat) a0.l_2.f(rootView, R.id.splash_countdown);
                            if (splashCountdown2 != null) {
                                id = R.id.splash_countdown_num;
                                // The countdown number is kept as its own field besides its
                                // container, so callers can change the text without searching
                                // inside splashCountdown.
                                AppCompatTextView splashCountdownNum2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.splash_countdown_num);
                                if (splashCountdownNum2 != null) {
                                    id = R.id.splash_logo;
                                    ShapeableImageView splashLogo2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.splash_logo);
                                    if (splashLogo2 != null) {
                                        id = R.id.splash_logo_tv;
                                        TextView splashLogoTv2 = (TextView) a0.l_2.f(rootView, R.id.splash_logo_tv);
                                        if (splashLogoTv2 != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws after all nine lookups succeed.
                                            return new SplashActiveBinding((ConstraintLayout) rootView, splashActive2, splashActiveLogoIv2, splashActiveLogoTv2, splashActiveView2, splashCountdown2, splashCountdownNum2, splashLogo2, splashLogoTv2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first six ids found but splash_countdown_num missing, id names
        // splash_countdown_num and splash_logo and splash_logo_tv are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
