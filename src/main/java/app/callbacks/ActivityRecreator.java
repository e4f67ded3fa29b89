/*
 * Holds reflection handles to ActivityThread's two performStopActivity overloads, resolved once
 * when the class is first loaded. It also holds a lifecycle callback type that carries the token
 * of the activity being recreated. Each handle is null when its lookup throws, so code that calls
 * them has to check each one for null first.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Activity recreation helper of the three Runnables in this package (AndroidX's ActivityRecreator
 * keeps the same shape package-private): the platform's hidden ActivityThread stop methods, looked
 * up once, and the lifecycle callback that records the token of the activity being recreated.
 */
final class ActivityRecreator {
    /** ActivityThread.performStopActivity(IBinder, boolean, String); null where the platform lacks it. */
    static final Method performStopActivity3ParamsMethod = stopMethod(IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean); null where the platform lacks it. */
    static final Method performStopActivity2ParamsMethod = stopMethod(IBinder.class, boolean.class);

    /**
     * Catching Throwable turns a missing class, a missing method or a failed access into null
     * alike; setAccessible lets a non-public method be invoked.
     */
    private static Method stopMethod(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Registered while an activity is recreated; currentlyRecreatingToken holds that activity's token. */
    static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Package-private and set by no callback in this class; every lifecycle method below has
         * an empty body.
         */
        Object currentlyRecreatingToken;

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
