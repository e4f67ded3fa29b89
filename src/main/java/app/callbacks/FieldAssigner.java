/*
 * Defers one field write: run() stores the captured value into the captured
 * LifecycleCheckCallbacks' currentlyRecreatingToken, so the assignment can be posted and happen
 * later.
 */
package app.callbacks;

import app.callbacks.ActivityRecreator;

/**
 * When run, writes value into the owner's currentlyRecreatingToken field.
 */
public final class FieldAssigner implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks owner;
    public final Object value;

    public FieldAssigner(ActivityRecreator.LifecycleCheckCallbacks owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.currentlyRecreatingToken = value;
    }

}
