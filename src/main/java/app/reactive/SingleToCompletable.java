/*
 * Adapts a SingleSource to a Completable by discarding the success value: the inner observer turns
 * onSuccess into onComplete and forwards errors and the subscription unchanged.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleToCompletable<T> extends Completable {
    public final SingleSource<T> source;

    public static final class SingleToCompletableObserver<T> implements SingleObserver<T> {
        public final CompletableObserver downstream;

        @Override
        public final void onSuccess(T t) {
            // The value t is dropped, so any emitted value, null checks aside, becomes plain
            // completion.
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Passing the Single's disposable straight through lets downstream dispose the Single
            // directly.
            this.downstream.onSubscribe(disposable);
        }

        public SingleToCompletableObserver(CompletableObserver observer) {
            this.downstream = observer;
        }
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new SingleToCompletableObserver<>(observer));
    }

    public SingleToCompletable(SingleSource<T> source) {
        this.source = source;
    }
}
