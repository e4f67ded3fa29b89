/*
 * Invokes a stop method, found through reflection and kept on ActivityRecreator, on receiver with
 * argument and false. When performStopActivity3ParamsMethod is set, that variant is called with a
 * reason string as well. Failures are swallowed, except a plain RuntimeException whose message
 * starts with "Unable to stop", which is rethrown.
 */
package app.callbacks;

import app.callbacks.ActivityRecreator;

public final class ReflectiveRecreateTask implements Runnable {
    public final Object receiver;
    public final Object argument;

    public ReflectiveRecreateTask(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            // The four-argument method, with a reason string, is used whenever
            // performStopActivity3ParamsMethod is set. Otherwise performStopActivity2ParamsMethod
            // takes three arguments.
            if (ActivityRecreator.performStopActivity3ParamsMethod != null) {
                ActivityRecreator.performStopActivity3ParamsMethod.invoke(
                        receiver,
                        argument,
                        Boolean.FALSE,
                        "AppCompat recreation");
            } else {
                ActivityRecreator
                        .performStopActivity2ParamsMethod
                        .invoke(
                                receiver,
                                argument,
                                Boolean.FALSE);
            }
        } catch (RuntimeException e) {
            // The exact class comparison means a subclass of RuntimeException is swallowed even
            // when its message starts with "Unable to stop".
            if (e.getClass() == RuntimeException.class
                    && e.getMessage() != null
                    && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable t) {
            // Other failures are ignored.
        }
    }
}
