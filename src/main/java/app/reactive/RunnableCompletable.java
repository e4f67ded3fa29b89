/*
 * Completable that runs an Action on each subscribe, on the subscribing thread. It completes when
 * the action returns, or fails with whatever the action throws.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class RunnableCompletable extends Completable {
    public final Action action;

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // If downstream disposed during the run, the error has no receiver and goes to
            // RxJavaPlugins.onError instead.
            if (!disposable.isDisposed()) {
                observer.onError(th);
                return;
            } else {
                RxJavaPlugins.onError(th);
                return;
            }
        }
        // A disposed subscription gets no completion signal.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }

    public RunnableCompletable(Action task) {
        this.action = task;
    }
}
