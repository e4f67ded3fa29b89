/*
 * Watches Play in-app update install states and calls onReset on the held lifecycle once the
 * update is downloaded.
 */
package app.update;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import group.deny.common.InAppUpdateLifecycle;

public final class InAppUpdateInstallListener implements InstallStateUpdatedListener {
    public final InAppUpdateLifecycle lifecycle;

    public InAppUpdateInstallListener(InAppUpdateLifecycle inAppUpdateLifecycle) {
        this.lifecycle = inAppUpdateLifecycle;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        InAppUpdateLifecycle inAppUpdateLifecycle = this.lifecycle;
        // Every other install status, including failure and installed, is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdateLifecycle.onReset();
        }
    }
}
