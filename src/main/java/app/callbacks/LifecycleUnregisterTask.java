/*
 * Wraps the removal of a LifecycleCheckCallbacks listener from an Application in a Runnable, so
 * unregistering can be posted and run later instead of happening at construction time.
 */
package app.callbacks;

import android.app.Application;

import app.callbacks.ActivityRecreator;

public final class LifecycleUnregisterTask implements Runnable {
    public final Application application;

    public final ActivityRecreator.LifecycleCheckCallbacks listener;

    public LifecycleUnregisterTask(Application application, ActivityRecreator.LifecycleCheckCallbacks listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(listener);
    }
}
