package app.callbacks;

import android.app.Application;

import app.callbacks.f_2;

/**
 * When run, removes listener from the application's activity lifecycle callbacks. Both are fixed
 * at construction.
 */
public final class LifecycleUnregisterTask implements Runnable {
    public final Application application;

    public final f_2.a_2 listener;

    public LifecycleUnregisterTask(Application application, f_2.a_2 listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(listener);
    }
}
