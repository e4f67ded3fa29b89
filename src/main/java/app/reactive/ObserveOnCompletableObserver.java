/*
 * Observer that moves a Completable's terminal signal onto a Scheduler. onComplete and onError
 * schedule this object as a Runnable, and run delivers the outcome downstream on the scheduler's
 * thread. The AtomicReference first holds the upstream disposable and then the scheduled task, so
 * dispose cancels whichever is current.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;
    public Throwable error;
    public final CompletableObserver downstream;
    public final Scheduler scheduler;

    public ObserveOnCompletableObserver(CompletableObserver observer, Scheduler scheduler) {
        this.downstream = observer;
        this.scheduler = scheduler;
    }

    @Override
    public final void onError(Throwable e) {
        // The error is stored before scheduling so run can see it; run treats a null error as
        // completion.
        this.error = e;
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce rejects a second upstream, so downstream's onSubscribe is called at most once.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        if (th != null) {
            // Clearing the field before delivery drops the reference once the error is handed on.
            this.error = null;
            this.downstream.onError(th);
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
