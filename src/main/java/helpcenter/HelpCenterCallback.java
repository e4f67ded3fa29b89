package helpcenter;

import androidx.navigation.fragment.NavHostFragment;

import com.lorsania.app.R;
import com.lorsania.app.fragments.feedback.HelpCenterScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The help center's "feedback" button (MultiClickListener kind 1), run as a coroutine in the
 * screen's lifecycle scope: opens the submit-feedback form, behind login.
 */
public final class HelpCenterCallback implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HelpCenterScreen screen;

    public HelpCenterCallback(HelpCenterScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        screen.startWithLogin(null, "help_center", () -> {
            NavHostFragment.findNavController(screen).navigate(R.id.submitFeedBackFragment);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
