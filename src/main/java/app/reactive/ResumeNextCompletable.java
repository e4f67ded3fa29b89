/*
 * Completable that, on the first upstream error, switches to a fallback CompletableSource built
 * from that error. subscribeActual gives one ResumeNextObserver to downstream as its disposable
 * and subscribes the same observer to the source. That observer later subscribes itself to the
 * fallback as well. Its AtomicReference holds the currently active upstream, so dispose reaches
 * either the source or the fallback. The constructor fixes the mapper to
 * ConverterRegistry.BUNDLE_STATE.
 */
package app.reactive;

import com.lorsania.app.fragments.history.ConverterRegistry;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResumeNextCompletable extends Completable {
    public final CompletableSource source;
    public final Function<? super Throwable, ? extends CompletableSource> errorMapper;

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        ResumeNextObserver resumeNextObserver = new ResumeNextObserver(observer, this.errorMapper);
        // Downstream receives the observer before the source is subscribed, so it can dispose even
        // while a synchronous source is running.
        observer.onSubscribe(resumeNextObserver);
        this.source.subscribe(resumeNextObserver);
    }

    public ResumeNextCompletable(CompletableSource source) {
        ConverterRegistry bundleState = ConverterRegistry.BUNDLE_STATE;
        this.source = source;
        this.errorMapper = bundleState;
    }

    public static final class ResumeNextObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        private static final long serialVersionUID = 5018523762564524046L;
        public final CompletableObserver downstream;
        public final Function<? super Throwable, ? extends CompletableSource> errorMapper;
        /**
         * Set on the first error; a second error, which comes from the fallback, goes straight
         * downstream, so at most one fallback is ever subscribed.
         */
        public boolean resumed;

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable e) {
            if (this.resumed) {
                this.downstream.onError(e);
                return;
            }
            this.resumed = true;
            CompletableSource next;
            try {
                Object apply = this.errorMapper.apply(e);
                // A null fallback counts as a failure: the NullPointerException is combined with
                // the original error in a CompositeException.
                Objects.requireNonNull(apply, "The errorMapper returned a null CompletableSource");
                next = (CompletableSource) apply;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.downstream.onError(new CompositeException(e, th));
                return;
            }
            // Subscribing the same observer again makes onSubscribe swap the finished source's
            // disposable for the fallback's.
            next.subscribe(this);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // replace rather than setOnce, because a second onSubscribe from the fallback is
            // expected; replace does not dispose the old value.
            DisposableHelper.replace(this, disposable);
        }

        public ResumeNextObserver(CompletableObserver observer, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
            this.downstream = observer;
            this.errorMapper = errorMapper;
        }
    }
}
