/*
 * Relays an activity result to the owning fragment: onActivityResult hands the fragment's
 * remembered lastState and the result code to onIndexChanged, then resets lastState.
 */
package app.actiondialog;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final BaseBindingFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        BaseBindingFragment owner = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = activityResult.getData();
        owner.onIndexChanged(owner.lastState, activityResult.getResultCode());
        // Resetting to -1 after the call means a later result sees -1 unless the fragment sets
        // lastState again first.
        owner.lastState = -1;
    }

    public ActivityResultHandler(BaseBindingFragment owner) {
        this.owner = owner;
    }
}
