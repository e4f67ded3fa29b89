/*
 * Handles two mine-screen streams for a MineFragment, picked by the mode fixed in the constructor.
 * Mode 0 opens the rating dialog and then records the click with the Facebook logger and the
 * AnalyticsProvider kept on EventLogger. Any other mode takes a list of User and, when someone is
 * signed in, fills the login-method icon and the account id from its first entry.
 */
package app.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.push.AnalyticsProvider;
import app.binding.MineBinding;
import com.facebook.appevents.AppEventsLogger;
import locator.AppLocale;
import app.model.User;
import io.reactivex.functions.Consumer;
import analytics.EventLogger;

import com.lorsania.app.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserObserver implements Consumer<Object> {
    public final int mode;
    public final MineFragment owner;

    @Override
    public final void accept(Object t3) {
        switch (this.mode) {
            case 0:
                Fragment fragment = this.owner;
                Unit it = (Unit) t3;
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is shown before logging, so an unset mFbLogger or mAnalytics throws
                // only after the dialog is already on screen.
                new RatingDialogFragment().show(fragment.getChildFragmentManager(), "RatingDialog");
                AppEventsLogger facebookEventLogger = EventLogger.mFbLogger;
                if (facebookEventLogger != null) {
                    // The event is sent with no parameter bundle. The analytics call below runs
                    // only after this succeeds.
                    facebookEventLogger.logEvent("mine_rating_click", null);
                    AnalyticsProvider analyticsProvider = EventLogger.mAnalytics;
                    if (analyticsProvider != null) {
                        analyticsProvider.mineRatingClick();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
            default:
                MineFragment this$0 = this.owner;
                List<User> it2 = (List) t3;
                int i2 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Nothing is updated while currentUserId is 0 or less, so the views keep their
                // previous content.
                if (AppLocale.currentUserId() > 0) {
                    // Requires a non-empty list and a lastLoginType that is a valid index into
                    // placeholderIcons. An empty list throws IndexOutOfBoundsException, and an
                    // out-of-range type throws ArrayIndexOutOfBoundsException.
                    this$0.getBinding().loginMethodBg.setImageResource(this$0.placeholderIcons[it2.get(0).getLastLoginType()]);
                    MineBinding mineBinding = this$0.getBinding();
                    TextView textView = mineBinding.accountId;
                    String string = this$0.getString(R.string.mine_user_id);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mine_user_id)");
                    // The mine_user_id text is used as a format pattern with the first user's id
                    // as its only argument. For a pattern such as "ID: %d" and id 1024, the text
                    // becomes "ID: 1024".
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(it2.get(0).getId())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                    textView.setText(format);
                    return;
                }
                return;
        }
    }

    public UserObserver(MineFragment mineFragment, int i) {
        this.mode = i;
        this.owner = mineFragment;
    }
}
