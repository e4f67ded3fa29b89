package app.actiondialog;

import androidx.lifecycle.Observer;

import resource.Resource;
import kotlin.jvm.internal.Intrinsics;
import model.Content;
import settings.Config;

public final class LoadStatusObserver implements Observer {
    public final ActionDialogFragment owner;
    public final String key;

    @Override
    public final void onChanged(Object obj) {
        ActionDialogFragment owner = this.owner;
        String key = this.key;
        // This observer must only receive Resource values, or the cast throws.
        Resource resource = (Resource) obj;
        int defaultPosition = ActionDialogFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only a succeeded load acts. The page config comes from the shared Config content and is
        // skipped while that is still null.
        if (resource.status == Resource.Status.SUCCEEDED) {
            Content content = Config.content;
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
