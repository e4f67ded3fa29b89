/*
 * Handles a tap on a popup. It asks UriRouter to open the ActionDetail's link through the
 * fragment's navigation controller, tagged with the page "popup". When that works the Dialog2 is
 * dismissed; otherwise it navigates to the login screen and leaves the popup open. Either way the
 * click is then reported to the auto-track helper.
 */
package app.actiondialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.Dialog2;
import app.router.UriRouter;
import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;
import action.ActionDetail;
import androidx.navigation.fragment.NavHostFragment;

public final class LoginPopupClickListener implements View.OnClickListener {
    public final ActionDialogFragment fragment;
    public final ActionDetail detail;
    public final Dialog2 dialog;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ActionDetail detail = this.detail;
        Dialog2 dialog = this.dialog;
        int defaultPosition = ActionDialogFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(detail, "$detail");
        UriRouter router = UriRouter.INSTANCE;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Tries to open the detail's link from the page "popup".
        boolean openUrl2 = UriRouter.openUrl(requireContext, NavHostFragment.findNavController(fragment), detail.getLink(), "popup", "0");
        // A false result from openUrl sends the user to R.id.action_to_loginScreen, and the dialog
        // is not dismissed on that path.
        if (!openUrl2) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_to_loginScreen, null, null);
        } else {
            dialog.dismiss();
        }
        // This runs after either branch, so every click that does not throw is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LoginPopupClickListener(ActionDialogFragment fragment, ActionDetail detail, Dialog2 dialog) {
        this.fragment = fragment;
        this.detail = detail;
        this.dialog = dialog;
    }
}
