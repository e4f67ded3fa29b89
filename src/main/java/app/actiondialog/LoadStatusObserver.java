package app.actiondialog;

import androidx.lifecycle.Observer;

import androidx.work.WorkInfo;
import kotlin.jvm.internal.Intrinsics;
import app.actionconfig.Content;

public final class LoadStatusObserver implements Observer {
    public final ActionDialogFragment owner;
    public final String key;

    @Override
    public final void onChanged(Object obj) {
        ActionDialogFragment owner = this.owner;
        String key = this.key;
        // The fetch worker's WorkInfo, observed until it finishes.
        WorkInfo resource = (WorkInfo) obj;
        int defaultPosition = ActionDialogFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only a succeeded fetch acts. The page config comes from ConfigHolder's content and is
        // skipped while that is still null.
        if (resource.getState() == WorkInfo.State.SUCCEEDED) {
            Content content = ConfigHolder.getContent();
            if (content != null) {
                owner.handlePageConfig(key, content);
            }
        }
    }

    public LoadStatusObserver(ActionDialogFragment owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}
