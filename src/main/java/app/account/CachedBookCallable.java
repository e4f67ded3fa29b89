/*
 * Loads one book as a Single, using the locally stored record while it is still fresh and asking
 * the network otherwise. The database read runs inside call(), so it happens on whatever thread
 * invokes the callable.
 */
package app.account;

import java.util.concurrent.Callable;

import app.callbacks2.MultiCallback;
import app.db.entity.BookInfo;
import app.dispatch.CallbackAdapter;
import app.dispatch.DispatchHandler;
import app.navigation.ViewModelTransformer;
import io.reactivex.Single;
import app.model.Book;
import kotlin.jvm.internal.Intrinsics;

public final class CachedBookCallable implements Callable<Single<Book>> {
    public final HistoryRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    public CachedBookCallable(HistoryRepository historyRepository, int i, boolean z) {
        this.repository = historyRepository;
        this.bookId = i;
        this.forceRefresh = z;
    }

    @Override
    public final Single<Book> call() {
        Single result;
        HistoryRepository this$0 = this.repository;
        int i = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookInfo book = this$0.getContainer().database.instance.database.bookDao().getRecord(i);
        // The stored update time is in seconds
        if (book != null && System.currentTimeMillis() - book.updateTime * 1000L <= this$0.cacheTtl && !forceRefresh && !book.dirty) {
            // Fresh means the age in milliseconds is within cacheTtl, no refresh was forced and
            // the record is not dirty; the 1000L keeps the product in long arithmetic. Example:
            // updateTime 1,000 gives 1,000,000 ms; at 1,300,000 ms the age is 300,000, which is
            // fresh under a 600,000 ms cacheTtl.
            result = Single.just(book).map(mapper.BookInfoMapper::toDomain);
        } else {
            // A missing, stale, forced or dirty record ends up here, and on failure the stored
            // record, which may be null, is given to the CallbackAdapter.
            Single request = this$0.getContainer().api.getService().getBook(i);
            result = request.compose(ViewModelTransformer.instance).map(new MultiCallback(this$0, 22))
                    .onErrorResumeNext(new CallbackAdapter(book, 24))
                    .map(DispatchHandler.KIND_28);
        }
        return result;
    }
}
