package app.callbacks;

import app.callbacks.f_2;

/**
 * When run, writes value into the owner's r field.
 */
public final class FieldAssigner implements Runnable {
    public final f_2.a_2 owner;
    public final Object value;

    public FieldAssigner(f_2.a_2 owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.r = value;
    }

}
