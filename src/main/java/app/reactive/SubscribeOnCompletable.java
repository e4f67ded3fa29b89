/*
 * Completable that subscribes to its source on a given Scheduler. subscribeActual gives downstream
 * a SubscribeOnObserver as its disposable and then schedules that observer. The observer's run
 * subscribes it to the source on the scheduler's thread. Terminal signals pass straight through on
 * whatever thread the source uses. The observer tracks two disposables, the upstream subscription
 * in its AtomicReference and the scheduled work in task, and dispose cancels both.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnCompletable extends Completable {
    public final CompletableSource source;
    public final Scheduler scheduler;

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;
        public final CompletableObserver downstream;
        public final CompletableSource source;
        public final SequentialDisposable task;

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.task);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce keeps the first upstream disposable; if dispose already ran, setOnce
            // disposes the incoming one.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void run() {
            this.source.subscribe(this);
        }

        public SubscribeOnObserver(CompletableObserver observer, CompletableSource source) {
            this.downstream = observer;
            this.source = source;
            this.task = new SequentialDisposable();
        }
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(observer, this.source);
        // Downstream gets the disposable before scheduling, so an early dispose can cancel the
        // pending work through task.
        observer.onSubscribe(subscribeOnObserver);
        Disposable scheduled = this.scheduler.scheduleDirect(subscribeOnObserver);
        // If dispose already ran, task is DISPOSED and replace disposes the newly scheduled work
        // instead of storing it.
        DisposableHelper.replace(subscribeOnObserver.task, scheduled);
    }

    public SubscribeOnCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
}
