/*
 * Wraps a CompletableSource so that errors passing a predicate turn into completion.
 * subscribeActual subscribes an inner ErrorFilterObserver to the source. That observer forwards
 * the subscription and completion unchanged and decides what to do with each error. The only
 * constructor installs an always-true predicate, so every upstream error becomes onComplete.
 */
package app.reactive;

import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class ErrorFilterCompletable extends Completable {
    public final CompletableSource source;
    public final Predicate<? super Throwable> predicate;

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ErrorFilterObserver(observer));
    }

    public ErrorFilterCompletable(CompletableSource source) {
        Predicate<Object> alwaysTrue = Functions.alwaysTrue();
        this.source = source;
        this.predicate = alwaysTrue;
    }

    public final class ErrorFilterObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            boolean matches;
            try {
                // A predicate that throws yields a CompositeException of the original error and
                // the predicate's error; fatal errors are rethrown by throwIfFatal instead.
                matches = ErrorFilterCompletable.this.predicate.test(th);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                this.downstream.onError(new CompositeException(th, th2));
                return;
            }
            // A true result swallows the error and completes downstream; with the always-true
            // predicate this branch is taken for every error.
            if (matches) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(th);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream disposable goes downstream unchanged, so disposing it cancels the
            // source directly.
            this.downstream.onSubscribe(disposable);
        }

        public ErrorFilterObserver(CompletableObserver observer) {
            this.downstream = observer;
        }
    }
}
