/*
 * Decides how a reload error ends a Flowable: the error is passed on only when no cached items
 * exist, otherwise the stream completes normally.
 */
package w7;

import java.util.Collection;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

/**
 * A failed reload: with a cached list (already emitted by the loader) the stream just ends; with
 * none the subscriber gets the error. kind is the loader's selector; the store recommendation
 * loader passes 5.
 */
public final class CachedErrorConsumer implements Consumer<Throwable> {
    /**
     * May be null, which counts as no cache.
     */
    public final Collection cached;
    public final FlowableEmitter emitter;
    public final int kind;

    public CachedErrorConsumer(Collection cached, FlowableEmitter emitter, int kind) {
        this.cached = cached;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (cached == null || cached.isEmpty()) {
            // tryOnError drops the error instead of sending it to the global handler when the
            // subscriber has already gone.
            emitter.tryOnError(error);
        } else {
            emitter.onComplete();
        }
    }
}
