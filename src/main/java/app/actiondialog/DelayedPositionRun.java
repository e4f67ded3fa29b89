/*
 * An Action that, when run, calls moveTo with the captured position on the component returned by
 * the owning BaseFragmentViewModel.
 */
package app.actiondialog;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedPositionRun implements Action {
    public final BaseFragmentViewModel owner;
    public final int position;

    @Override
    public final void run() {
        BaseFragmentViewModel owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // getComponent is read when the action runs, not when it is built, so the component
        // current at that moment receives the move.
        owner.getComponent().moveTo(position);
    }

    public DelayedPositionRun(BaseFragmentViewModel owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
