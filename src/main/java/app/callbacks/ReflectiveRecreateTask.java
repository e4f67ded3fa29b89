package app.callbacks;

import app.callbacks.f_2;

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
            // The four-argument method, with a reason string, is used whenever f_2.d is set.
            // Otherwise f_2.e takes three arguments.
            if (f_2.d != null) {
                f_2.d.invoke(
                        receiver,
                        argument,
                        Boolean.FALSE,
                        "AppCompat recreation");
            } else {
                f_2
                        .e
                        .invoke(
                                receiver,
                                argument,
                                Boolean.FALSE);
            }
        } catch (RuntimeException e) {
            // Only a plain RuntimeException whose message starts "Unable to stop" is rethrown.
            // Subclasses and all other failures are swallowed.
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
