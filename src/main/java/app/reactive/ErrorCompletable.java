/*
 * Completable that fails at once on each subscription with the stored Throwable, after giving the
 * observer a no-op disposable. Every subscriber receives the same error instance.
 */
package app.reactive;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class ErrorCompletable extends Completable {
    public final Throwable error;

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        Throwable error = this.error;
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }

    public ErrorCompletable(Throwable th) {
        this.error = th;
    }
}
