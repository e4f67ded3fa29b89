/*
 * Hands HelpCenterClickTask the screen and the target destination id R.id.submitFeedBackFragment;
 * the click handling itself lives in that base class.
 */
package helpcenter;

import app.clicks.HelpCenterClickTask;

import com.lorsania.app.R;
import com.lorsania.app.fragments.feedback.HelpCenterScreen;

/**
 * The help center's "feedback" button (MultiClickListener kind 1), run as a coroutine in the
 * screen's lifecycle scope: opens the submit-feedback form, behind login.
 */
public final class HelpCenterCallback extends HelpCenterClickTask {
    public HelpCenterCallback(HelpCenterScreen screen) {
        super(screen, R.id.submitFeedBackFragment);
    }
}
