/*
 * Completable singleton that completes at once for every subscriber: it gives the observer a no-op
 * disposable, then signals onComplete on the subscribing thread.
 */
package app.reactive;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class EmptyCompletable extends Completable {
    public static final EmptyCompletable instance = new EmptyCompletable();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // onSubscribe comes first because Completable observers expect it before any terminal
        // signal.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
