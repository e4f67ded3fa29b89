/*
 * Reacts to an RxJava emission for ProfileFragment by closing the fragment's cache dialog or
 * opening the login screen, ignoring the emitted value. The kind fixed at construction picks the
 * branch.
 */
package profile;

import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;
import app.mine.SlideNavOptions;
import com.lorsania.app.R;

import group.video.common.ui.profile.ProfileFragment;

/**
 * kind 0 only dismisses what getCache returns. Any other value navigates to the login screen with
 * arguments built from PlayPauseTouchListener.args.
 */
public final class ProfileActionHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileFragment this_run = this.fragment;
                int i = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(this_run, "this$0");
                this_run.getCache().dismiss();
                return;
            default:
                ProfileFragment this_run2 = this.fragment;
                int i2 = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(this_run2, "this$0");
                // Navigates with a null argument bundle and the slide animations from
                // SlideNavOptions. Every kind other than 0, such as 1, takes this path.
                NavHostFragment.findNavController(this_run2).navigate(R.id.action_to_loginScreen, null, NavOptionsBuilderKt.navOptions(SlideNavOptions.INSTANCE));
                return;
        }
    }

    public ProfileActionHandler(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
