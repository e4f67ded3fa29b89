/*
 * A coroutine body written as a Function2. When invoked, it asks the screen to run a navigation
 * behind login and returns Unit at once without suspending.
 */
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
 * screen's lifecycle scope: opens the user's feedback list (or the given destination), behind login.
 */
public class HelpCenterClickTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HelpCenterScreen screen;
    private final int destination;

    /**
     * Uses the user feedback destination by default.
     */
    public HelpCenterClickTask(HelpCenterScreen screen) {
        this(screen, R.id.userFeedBackFragment);
    }

    protected HelpCenterClickTask(HelpCenterScreen screen, int destination) {
        this.screen = screen;
        this.destination = destination;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The navigation runs only inside the callback given to startWithLogin, so it happens when
        // that callback is called; the first argument is null and the source label is help_center.
        screen.startWithLogin(null, "help_center", () -> {
            NavHostFragment.findNavController(screen).navigate(destination);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
