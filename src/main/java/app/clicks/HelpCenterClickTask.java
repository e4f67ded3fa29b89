package app.clicks;

import androidx.navigation.fragment.NavHostFragment;

import com.lorsania.app.R;
import com.lorsania.app.fragments.feedback.HelpCenterScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The help center's "my feedback" button (ScreenClickListener kind 0), run as a coroutine in the
 * screen's lifecycle scope: opens the user's feedback list, behind login.
 */
public final class HelpCenterClickTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HelpCenterScreen screen;

    public HelpCenterClickTask(HelpCenterScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        screen.startWithLogin(null, "help_center", () -> {
            NavHostFragment.findNavController(screen).navigate(R.id.userFeedBackFragment);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
