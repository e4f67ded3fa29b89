/*
 * Updates the screen or navigates from it for a MineFragment, with the constructor's mode picking
 * the branch. Mode 0 passes an ExchangeNavAction to startWithLogin. Mode 1 navigates to the
 * settings destination and then logs the click to both EventLogger sinks. Any other mode restyles
 * the VIP card from a UserVipOwner. Both VIP states set the card background, icon, join-button
 * visibility, description text and the two text colours, so switching states overwrites each of
 * these.
 */
package app.mine;

import android.graphics.Color;
import android.view.View;

import app.actiondialog.BaseBindingFragment;
import app.push.AnalyticsProvider;
import com.facebook.appevents.AppEventsLogger;
import androidx.core.os.BundleKt;
import app.model.UserVipOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavOptionsBuilderKt;
import io.reactivex.functions.Consumer;
import analytics.EventLogger;

import com.lorsania.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VipStatusObserver implements Consumer<Object> {
    public final int mode;
    public final MineFragment owner;

    @Override
    public final void accept(Object t3) {
        switch (this.mode) {
            case 0:
                MineFragment mineFragment = this.owner;
                Unit unit = (Unit) t3;
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startWithLogin(null, "mine", new ExchangeNavAction(mineFragment));
                return;
            case 1:
                MineFragment mineFragment2 = this.owner;
                Unit it = (Unit) t3;
                int i2 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                // Navigates through the fragment's NavController to R.id.settingsFragment with no
                // arguments, using options built from BackwardSlideNavOptions.INSTANCE. Logging
                // follows, so an unset logger throws after navigation has already been requested.
                NavHostFragment.findNavController(mineFragment2).navigate(R.id.settingsFragment, null, NavOptionsBuilderKt.navOptions(BackwardSlideNavOptions.INSTANCE));
                AppEventsLogger facebookEventLogger = EventLogger.mFbLogger;
                if (facebookEventLogger != null) {
                    facebookEventLogger.logEvent("settings_click", null);
                    AnalyticsProvider analyticsProvider = EventLogger.mAnalytics;
                    if (analyticsProvider != null) {
                        analyticsProvider.settingsClick();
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
                MineFragment mineFragment3 = this.owner;
                UserVipOwner userVipOwner = (UserVipOwner) t3;
                int i3 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(userVipOwner, "it");
                // getOpening selects the active-member look. Otherwise the join prompt is shown.
                if (userVipOwner.getOpening()) {
                    mineFragment3.getBinding().vipCardView.setBackgroundResource(R.drawable.bg_mine_to_member_vip);
                    mineFragment3.getBinding().vipIcon.setImageResource(R.drawable.ic_mine_member_vip);
                    mineFragment3.getBinding().vipJoinBtn.setVisibility(View.GONE);
                    // expiryTime is in seconds
                    long time = userVipOwner.getExpiryTime() * 1000L;
                    String string = mineFragment3.getString(R.string.datetime_format_minute);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.datetime_format_minute)");
                    // The pattern comes from R.string.datetime_format_minute and is applied in the
                    // device's default locale and time zone.
                    java.text.DateFormat dateFormat = new java.text.SimpleDateFormat(string, java.util.Locale.getDefault());
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    // The 1000L factor above keeps the product in long arithmetic. For example,
                    // 2,000,000,000 seconds becomes 2,000,000,000,000 ms rather than overflowing
                    // an int.
                    calendar.setTimeInMillis(time);
                    String format = dateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "sdf.format(instance.time)");
                    // The formatted expiry is the single argument to actcenter_ongoing_time.
                    mineFragment3.getBinding().vipDesc.setText(mineFragment3.getString(R.string.actcenter_ongoing_time, format));
                    mineFragment3.getBinding().vipNameText.setTextColor(Color.parseColor("#FF80461A"));
                    mineFragment3.getBinding().vipDesc.setTextColor(Color.parseColor("#FFB18F72"));
                    return;
                }
                // The join button's background, text and visibility are all set here, because the
                // active branch only hides it.
                mineFragment3.getBinding().vipCardView.setBackgroundResource(R.drawable.bg_mine_to_member_vip_no_open);
                mineFragment3.getBinding().vipIcon.setImageResource(R.drawable.ic_mine_to_member_vip);
                mineFragment3.getBinding().vipJoinBtn.setBackgroundResource(R.drawable.shape_mine_vip_join_now);
                mineFragment3.getBinding().vipJoinBtn.setVisibility(View.VISIBLE);
                mineFragment3.getBinding().vipJoinBtn.setText(mineFragment3.getString(R.string.mine_vip_join_now));
                mineFragment3.getBinding().vipDesc.setText(mineFragment3.getString(R.string.mine_join_vip_des));
                mineFragment3.getBinding().vipNameText.setTextColor(Color.parseColor("#FF3F5160"));
                mineFragment3.getBinding().vipDesc.setTextColor(Color.parseColor("#FF646F77"));
                return;
        }
    }

    /**
     * Stores the owner and the branch selector. Both are final and read on every accept call.
     */
    public VipStatusObserver(MineFragment mineFragment, int i) {
        this.mode = i;
        this.owner = mineFragment;
    }
}
