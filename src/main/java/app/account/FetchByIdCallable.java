/*
 * Fetches a book's end relation data from the network by passing the book id to getEndRelation,
 * then maps the reply with a shared MultiTaskHandler instance. Nothing is read from or written to
 * the local cache.
 */
package app.account;

import java.util.concurrent.Callable;

import app.callbacks2.MultiTaskHandler;
import app.navigation.ViewModelTransformer;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class FetchByIdCallable implements Callable<Single> {
    public final HistoryRepository repository;
    public final int bookId;

    public FetchByIdCallable(HistoryRepository historyRepository, int i) {
        this.repository = historyRepository;
        this.bookId = i;
    }

    @Override
    public final Single call() {
        HistoryRepository this$0 = this.repository;
        int i = this.bookId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each call() creates a new request.
        Single request = this$0.getContainer().api.getService().getEndRelation(i);
        ViewModelTransformer transformer = ViewModelTransformer.instance;
        // Network errors go through the error mapper (ViewModelTransformer) before the result is mapped.
        return request.compose(ViewModelTransformer.instance).map(MultiTaskHandler.TWENTY_SIX_INSTANCE);
    }
}
