/*
 * Handles mine-screen events for a MineFragment, with the constructor's mode fixing which branch
 * accept runs. Mode 0 hands a ProfileNavAction to startWithAccount, and mode 1 hands a
 * WalletNavAction to startWithLogin, both with the source "mine". Any other mode reads a UserBadge
 * and updates the help-center and message badges in the fragment's MineBinding. The two badge
 * parts are handled independently, and a null BadgeItem leaves its view untouched.
 */
package app.mine;

import android.view.View;

import app.actiondialog.BaseBindingFragment;
import app.binding.MineBinding;
import app.model.BadgeItem;
import app.model.UserBadge;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the profile behind startWithAccount, mode 1 opens the wallet behind
 * startWithLogin, and any other mode updates badges from a UserBadge.
 */
public final class HelpCenterObserver implements Consumer<Object> {
    public final int mode;
    public final MineFragment owner;

    @Override
    public final void accept(Object t3) {
        switch (mode) {
            case 0:
                MineFragment mineFragment = this.owner;
                Unit unit = (Unit) t3;
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startWithAccount(null, "mine", new ProfileNavAction(mineFragment));
                return;
            case 1:
                MineFragment mineFragment2 = this.owner;
                Unit unit2 = (Unit) t3;
                int i2 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                mineFragment2.startWithLogin(null, "mine", new WalletNavAction(mineFragment2));
                return;
            default:
                // The badge branch reads its views through getBinding, which requires the owner
                // cast to BaseBindingFragment.
                BaseBindingFragment baseBindingFragment3 = (BaseBindingFragment) this.owner;
                UserBadge userBadge = (UserBadge) t3;
                int i3 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseBindingFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(userBadge, "it");
                BadgeItem badgeItem = userBadge.getFeedback();
                // The feedback badge drives helpCenterText. When it is null, the view keeps
                // whatever state it had before.
                if (badgeItem != null) {
                    View view = ((MineBinding) baseBindingFragment3.getBinding()).helpCenterText;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.helpCenterText");
                    // 0 and 8 are View.VISIBLE and View.GONE. The branch below sets the same
                    // visibility again and also sets the text, clearing it to an empty string when
                    // hidden.
                    view.setVisibility(badgeItem.getShow() ? 0 : 8);
                    if (badgeItem.getShow()) {
                        ((MineBinding) baseBindingFragment3.getBinding()).helpCenterText.setVisibility(View.VISIBLE);
                        ((MineBinding) baseBindingFragment3.getBinding()).helpCenterText.setText(badgeItem.getMessage());
                    } else {
                        ((MineBinding) baseBindingFragment3.getBinding()).helpCenterText.setVisibility(View.GONE);
                        ((MineBinding) baseBindingFragment3.getBinding()).helpCenterText.setText("");
                    }
                }
                // The message badge drives messageText and is checked even when the feedback badge
                // was null.
                BadgeItem badgeItem2 = userBadge.getMessage();
                if (badgeItem2 != null) {
                    // When show is false, messageText is hidden but keeps its previous text,
                    // unlike helpCenterText, which is cleared.
                    if (badgeItem2.getShow()) {
                        // Counts are capped for display: 99 or more shows "99+", while 42 shows
                        // "42".
                        if (badgeItem2.getUnreadNum() >= 99) {
                            ((MineBinding) baseBindingFragment3.getBinding()).messageText.setText("99+");
                        } else {
                            ((MineBinding) baseBindingFragment3.getBinding()).messageText.setText(String.valueOf(badgeItem2.getUnreadNum()));
                        }
                        ((MineBinding) baseBindingFragment3.getBinding()).messageText.setVisibility(View.VISIBLE);
                        return;
                    }
                    ((MineBinding) baseBindingFragment3.getBinding()).messageText.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    public HelpCenterObserver(MineFragment mineFragment, int i) {
        this.mode = i;
        this.owner = mineFragment;
    }
}
