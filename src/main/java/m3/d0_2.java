/*
 * Turns a Room database's invalidation tracker into an RxJava Flowable. On subscribe it registers
 * an observer for the given table names and emits one RxRoom.NOTHING at once, then one more each
 * time those tables are invalidated. Cancelling the subscription removes the observer again.
 */
package m3;

import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

// Emits a signal whenever one of the observed tables is invalidated.
public final class d0_2 implements FlowableOnSubscribe<Object> {
    public final String[] r;
    public final RoomDatabase s;

    public d0_2(String[] tableNames, RoomDatabase database) {
        this.r = tableNames;
        this.s = database;
    }

    @Override
    public final void subscribe(FlowableEmitter<Object> emitter) throws Exception {
        // The observer holds the emitter, so each invalidation is pushed straight to this
        // subscriber.
        final InvalidationTracker.Observer observer = new a(r, emitter);
        FlowableEmitter<Object> flowableEmitter = emitter;
        // Registers only while the subscriber is active, and ties removal of the observer to
        // disposal so that the tracker keeps no observer after cancellation.
        if (!flowableEmitter.isCancelled()) {
            s.getInvalidationTracker().addObserver(observer);
            Action disposer =
                    new Action() {
                        @Override
                        public final void run() throws Exception {
                            d0_2.this.s.getInvalidationTracker().removeObserver(observer);
                        }
                    };
            flowableEmitter.setDisposable(Disposables.fromAction(disposer));
        }
        if (!flowableEmitter.isCancelled()) {
            // The initial emission lets downstream run once at once instead of waiting for the
            // first table change.
            flowableEmitter.onNext(RxRoom.NOTHING);
        }
    }


    /**
     * Forwards each invalidation as RxRoom.NOTHING unless the emitter is cancelled; the set of
     * changed tables is not passed on.
     */
    public static final class a extends InvalidationTracker.Observer {
        public final FlowableEmitter val$b;

        public a(String[] tableNames, FlowableEmitter emitter) {
            super(tableNames);
            this.val$b = emitter;
        }

        @Override
        public final void onInvalidated(Set<String> set) {
            if (!val$b.isCancelled()) {
                val$b.onNext(RxRoom.NOTHING);
            }
        }
    }
}
