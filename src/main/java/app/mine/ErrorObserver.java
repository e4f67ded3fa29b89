/*
 * Relays results of MineViewModel work onto the view model's subjects, choosing the branch by the
 * mode given at construction. One branch republishes a list unchanged. The other converts a
 * Throwable into a ResourceStatus.Failure wrapped in a Resource. That way errors reach subscribers
 * as an ordinary onNext value rather than as a stream error.
 */
package app.mine;

import mappers.ModelMappers;
import app.model.ShareInfo;
import io.reactivex.functions.Consumer;
import resource.Resource;
import resource.ResourceStatus;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 forwards a list to motionMenuEvent. Any other mode turns a Throwable into a failed
 * Resource on taskEvent.
 */
public final class ErrorObserver implements Consumer<Object> {
    public final int mode;
    public final MineViewModel owner;

    @Override
    public final void accept(Object t3) {
        switch (this.mode) {
            case 0:
                MineViewModel mineViewModel = this.owner;
                List it = (List) t3;
                Intrinsics.checkNotNullParameter(mineViewModel, "this$0");
                mineViewModel.getMotionMenuEvent().onNext(it);
                return;
            default:
                MineViewModel mineViewModel2 = this.owner;
                Throwable th = (Throwable) t3;
                Intrinsics.checkNotNullParameter(mineViewModel2, "this$0");
                PublishSubject<Resource<ShareInfo>> taskEvent = mineViewModel2.getTaskEvent();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // The error is mapped twice, once for the code and once for the description. Both
                // calls go to ModelMappers.errorModel with the same Throwable.
                int i = ModelMappers.errorModel(th).getCode();
                String msg = ModelMappers.errorModel(th).getDesc();
                // A null description throws here, before anything is emitted on taskEvent.
                Intrinsics.checkNotNullParameter(msg, "desc");
                taskEvent.onNext(new Resource(new ResourceStatus.Failure(i, msg)));
                return;
        }
    }

    public ErrorObserver(MineViewModel mineViewModel, int i) {
        this.mode = i;
        this.owner = mineViewModel;
    }
}
