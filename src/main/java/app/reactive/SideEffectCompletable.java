/*
 * Completable that runs callbacks around a source's lifecycle. SideEffectObserver sits between the
 * source and the downstream observer and calls the stored hooks at subscribe, complete, error,
 * dispose and after termination. The constructor takes only the onError and onComplete hooks.
 * onSubscribe gets an empty consumer, and onTerminate, onAfterTerminate and onDispose all share
 * Functions.EMPTY_ACTION. The upstream field also marks state: it is set to DISPOSED when the
 * onSubscribe hook fails, which makes later signals skip their hooks.
 */
package app.reactive;

import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class SideEffectCompletable extends Completable {
    public final CompletableSource source;
    public final Consumer<? super Disposable> onSubscribe;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onTerminate;
    public final Action onAfterTerminate;
    public final Action onDispose;

    public final class SideEffectObserver implements CompletableObserver, Disposable {
        public Disposable upstream;
        public final CompletableObserver downstream;

        @Override
        public final void onComplete() {
            // After a failed onSubscribe hook, downstream has already received an error, so
            // completion is dropped silently.
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // The hooks run before downstream hears of completion; if either throws,
                // downstream gets that error instead of onComplete.
                SideEffectCompletable.this.onComplete.run();
                SideEffectCompletable.this.onTerminate.run();
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                this.downstream.onError(e2);
                return;
            }
            this.downstream.onComplete();
            try {
                // This runs after downstream's signal, so its failure can no longer be delivered
                // and goes to the global RxJavaPlugins handler.
                SideEffectCompletable.this.onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void dispose() {
            try {
                // The dispose hook runs first, and its failure is only reported globally, so
                // upstream is still disposed.
                SideEffectCompletable.this.onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onError(Throwable e) {
            // An error after a failed onSubscribe hook cannot reach the already terminated
            // downstream, so it goes to RxJavaPlugins.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }
            try {
                SideEffectCompletable.this.onError.accept(e);
                SideEffectCompletable.this.onTerminate.run();
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                // Example: the source fails with A and the onError hook throws B; downstream
                // receives CompositeException(A, B) and onTerminate is skipped.
                e = new CompositeException(e, e2);
            }
            this.downstream.onError(e);
            try {
                SideEffectCompletable.this.onAfterTerminate.run();
            } catch (Throwable e3) {
                Exceptions.throwIfFatal(e3);
                RxJavaPlugins.onError(e3);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            try {
                SideEffectCompletable.this.onSubscribe.accept(disposable);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // The source's disposable is cancelled, and downstream gets a no-op disposable
                // followed by the hook's error, which keeps the subscribe-then-terminate order.
                disposable.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                CompletableObserver observer = this.downstream;
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(th);
                return;
            }
            // validate rejects a second onSubscribe, so downstream sees only the first.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        public SideEffectObserver(CompletableObserver observer) {
            this.downstream = observer;
        }
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new SideEffectObserver(observer));
    }

    public SideEffectCompletable(CompletableSource source, Consumer onError, Action onComplete) {
        Consumer<Object> noOpConsumer = Functions.emptyConsumer();
        Action noOpAction = Functions.EMPTY_ACTION;
        this.source = source;
        this.onSubscribe = noOpConsumer;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = noOpAction;
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }
}
