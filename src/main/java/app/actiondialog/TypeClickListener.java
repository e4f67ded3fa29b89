/*
 * Click handler whose effect depends on the captured type string. Exit-style types pop the
 * fragment's back stack. Any other value only reports the click to the auto-track helper.
 */
package app.actiondialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class TypeClickListener implements View.OnClickListener {
    public final String type;
    public final ActionDialogFragment owner;

    @Override
    public final void onClick(View view) {
        String type = this.type;
        ActionDialogFragment owner = this.owner;
        int defaultPosition = ActionDialogFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Example: "exit_from_vip" pops the back stack, while "enter", "exit_from_unlock" or any
        // unknown value falls through without navigating. A null type never gets here, because the
        // check above throws.
        switch (type) {
            case "enter":
            case "exit_from_unlock":
                break;
            case "exit":
            case "exit_from_vip":
            case "exit_from_free":
                NavHostFragment.findNavController(owner).popBackStack();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public TypeClickListener(String type, ActionDialogFragment owner) {
        this.type = type;
        this.owner = owner;
    }
}
